/*
 * Gives typed access to a reward row: a ConstraintLayout root with three ImageViews and two
 * TextViews. inflate creates the row without attaching it, adds it to parent only on request, and
 * passes it to bind. bind resolves the five children in the order they are declared and throws on
 * the first one that is absent.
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
 * Holds the views of R.layout.item_new_reward. arrowImage comes from R.id.arrow and item from
 * R.id.item.
 */
public final class NewRewardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView item;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public NewRewardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView image1, @NonNull ImageView item, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.image1 = image1;
    this.item = item;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot false keeps the inflater from adding
    // the row, because the next step adds it once, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRewardItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. A break leaves the failed id in place for the error
    // message, so the reported id is always the first missing child in lookup order.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.item;
      ImageView item = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // This id comes from the face effects library's resources, not the app's.
      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a ConstraintLayout, even
      // when every child was found.
      return new NewRewardItemBinding((ConstraintLayout) rootView, arrowImage, image1, item,
          text1, text2);
    }
    // getResourceName expands the numeric id into its package, type and entry name, so the
    // exception names a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
