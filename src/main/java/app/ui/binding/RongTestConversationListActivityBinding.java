/*
 * Binds the rong_test_conversation_list_activity layout, a ConstraintLayout root holding appBar
 * and conversationListFragment, to final fields. There are two inflate overloads. The one-argument
 * form delegates to the three-argument form with no parent, and both end in bind. bind looks up
 * each child by ID and throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class RongTestConversationListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppToolbar, so the view with ID appBar must be of that class or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final AppToolbar appBar;

  @NonNull
  public final FrameLayout conversationListFragment;

  public RongTestConversationListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar appBar, @NonNull FrameLayout conversationListFragment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.conversationListFragment = conversationListFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RongTestConversationListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root gets no parent layout params and
    // is not attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RongTestConversationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only supplies layout params. With
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.rong_test_conversation_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RongTestConversationListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the absent view; if
      // conversationListFragment is missing, the message names it.
      id = R.id.appBar;
      AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.conversationListFragment;
      FrameLayout conversationListFragment = ViewBindings.findChildViewById(rootView, id);
      if (conversationListFragment == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new RongTestConversationListActivityBinding((ConstraintLayout) rootView, appBar,
          conversationListFragment);
    }
    // Reached only through a break; getResourceName turns the failing numeric ID into readable
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
