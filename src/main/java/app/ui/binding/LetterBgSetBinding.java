/*
 * Binds a screen layout with a back icon, a complete text button, a title and a photo RecyclerView
 * under a ConstraintLayout root. Either inflate path builds the tree and delegates to bind. bind
 * fetches the four children in declaration order and fails at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 信笺背景
 */
@SuppressWarnings("all")
public final class LetterBgSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final TextView title;

  public LetterBgSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView completeButton, @NonNull RecyclerView photoRecyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.completeButton = completeButton;
    this.photoRecyclerView = photoRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterBgSetBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with no parent and attachToParent false. The caller then
    // adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterBgSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is attached only through addView and only
    // when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_letter_bg_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterBgSetBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // bind assumes the root is a ConstraintLayout. The cast is reached only when backButton,
      // completeButton, photoRecyclerView and title were all found.
      return new LetterBgSetBinding((ConstraintLayout) rootView, backButton, completeButton,
          photoRecyclerView, title);
    }
    // For example, a layout lacking photoRecyclerView passes the first two checks. It then throws
    // here with id equal to R.id.photoRecyclerView, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
