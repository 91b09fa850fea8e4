/*
 * Binds the rong_test_conversation_fragment layout to typed fields. inflate builds the layout
 * unattached, adds it to parent only when attachToParent is true, and passes the root to bind.
 * bind looks up the list and the empty-state frame, then wraps them with the root cast to
 * ConstraintLayout. A missing id ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@link ConstraintLayout}.
 */
public final class RongTestConversationFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be a RecyclerView or a subclass under R.id.conversationList, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView conversationList;

  /**
   * The cast in bind requires a FrameLayout or a subclass here.
   */
  @NonNull
  public final FrameLayout emptyView;

  public RongTestConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conversationList, @NonNull FrameLayout emptyView) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RongTestConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rong_test_conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RongTestConversationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conversationList;
      RecyclerView conversationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      FrameLayout emptyView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new RongTestConversationFragmentBinding((ConstraintLayout) rootView, conversationList,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
