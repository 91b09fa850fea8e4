/*
 * Binds the four child views of the msg_fatebell_tag_item_boy layout, whose root must be a
 * ConstraintLayout. inflate creates the layout using parent only for layout parameters, optionally
 * adds it to parent, then hands the new root to bind. bind checks four ids in turn and throws a
 * NullPointerException naming the first one missing.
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

public final class FateBellTagBoyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView fateBellContent;

  @NonNull
  public final ImageView otherAvatar;

  @NonNull
  public final ImageView selfAvatar;

  public FateBellTagBoyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull TextView fateBellContent, @NonNull ImageView otherAvatar,
      @NonNull ImageView selfAvatar) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.fateBellContent = fateBellContent;
    this.otherAvatar = otherAvatar;
    this.selfAvatar = selfAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FateBellTagBoyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies layout
    // params. When parent is null, the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.msg_fatebell_tag_item_boy, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must be non-null or
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FateBellTagBoyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, R.id.bgImage);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.fateBellContent;
      TextView fateBellContent = ViewBindings.findChildViewById(rootView, R.id.fateBellContent);
      if (fateBellContent == null) {
        break missingId;
      }

      id = R.id.otherAvatar;
      ImageView otherAvatar = ViewBindings.findChildViewById(rootView, R.id.otherAvatar);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.selfAvatar;
      ImageView selfAvatar = ViewBindings.findChildViewById(rootView, R.id.selfAvatar);
      if (selfAvatar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Any other view type
      // throws a ClassCastException here, after all four lookups have passed.
      return new FateBellTagBoyItemBinding((ConstraintLayout) rootView, bgImage, fateBellContent,
          otherAvatar, selfAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
