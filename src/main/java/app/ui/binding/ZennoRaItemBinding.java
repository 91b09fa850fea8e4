/*
 * Binds the noble_bag_item layout, rooted at a ConstraintLayout, to five child views: an image
 * view, three text views and one plain view. inflate builds the tree from the resource, attaches
 * it to the parent only on request, and hands the root to bind, which looks up each child by id in
 * field order. The first child that cannot be found stops bind with a NullPointerException
 * carrying that id's resource name. A root that is not a ConstraintLayout fails with a
 * ClassCastException, but only once all five children have been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * ViewBinding for noble_bag_item item.
 */
public final class ZennoRaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The pendImageView field is bound from the pendImageView id, and the error message uses the id's
   * name.
   */
  @NonNull
  public final ImageView pendImageView;

  @NonNull
  public final TextView pendantEndTime;

  @NonNull
  public final TextView pendantSelectButton;

  @NonNull
  public final TextView pendantTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View pendantView;

  public ZennoRaItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pendImageView,
      @NonNull TextView pendantEndTime, @NonNull TextView pendantSelectButton,
      @NonNull TextView pendantTitle, @NonNull View pendantView) {
    this.rootView = rootView;
    this.pendImageView = pendImageView;
    this.pendantEndTime = pendantEndTime;
    this.pendantSelectButton = pendantSelectButton;
    this.pendantTitle = pendantTitle;
    this.pendantView = pendantView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZennoRaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while parent still supplies layout params.
    // parent must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.noble_bag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZennoRaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pendImageView;
      ImageView pendImageView = ViewBindings.findChildViewById(rootView, id);
      if (pendImageView == null) {
        break missingId;
      }

      id = R.id.pendantEndTime;
      TextView pendantEndTime = ViewBindings.findChildViewById(rootView, id);
      if (pendantEndTime == null) {
        break missingId;
      }

      id = R.id.pendantSelectButton;
      TextView pendantSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (pendantSelectButton == null) {
        break missingId;
      }

      id = R.id.pendantTitle;
      TextView pendantTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendantTitle == null) {
        break missingId;
      }

      id = R.id.pendantView;
      View pendantView = ViewBindings.findChildViewById(rootView, id);
      if (pendantView == null) {
        break missingId;
      }

      // The root cast happens last, after all five lookups, so a layout missing a child reports
      // the missing id even when the root type is also wrong.
      return new ZennoRaItemBinding((ConstraintLayout) rootView, pendImageView, pendantEndTime,
          pendantSelectButton, pendantTitle, pendantView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
