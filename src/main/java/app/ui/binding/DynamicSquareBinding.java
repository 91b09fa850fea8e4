/*
 * Binds activity_dynamic_square, which holds five required views: a FrameLayout, two ImageViews, a
 * ConstraintLayout and a TextView. inflate builds the tree and passes its root to bind. bind looks
 * up the views by id and fails with the resource name of the first missing one. On success the
 * constructor stores them beside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class DynamicSquareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView fitsSysImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView titleText;

  public DynamicSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView fitsSysImage,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fitsSysImage = fitsSysImage;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the root is added in the next
    // step only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicSquareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Field names differ from ids: fragmentContainer is currentFragment, fitsSysImage is fitsSys
      // and ivBack is ivBack. Renaming an id in the layout needs the same change here.
      id = R.id.currentFragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSysImage = ViewBindings.findChildViewById(rootView, id);
      if (fitsSysImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // titleText is also filled from a differently named id, tvTitle, so renaming that id needs
      // the same change here.
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached after all five lookups return views; a root other than a ConstraintLayout
      // throws ClassCastException at this cast.
      return new DynamicSquareBinding((ConstraintLayout) rootView, fragmentContainer,
          fitsSysImage, ivBack, toolbar, titleText);
    }
    // If fitsSys is missing, id holds R.id.fitsSys when the block is left, so the exception names
    // fitsSys even if later ids such as toolbar are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
