/*
 * Wraps the item_one_key_chatupv2 layout, rooted in a ConstraintLayout, and exposes an avatar
 * image, a generic item view, a nickName text and a state image. inflate creates the row without
 * attaching it unless asked, then hands the root to bind. bind looks up the four ids in order and
 * throws a NullPointerException naming the first one that is missing.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OneKeyJallaLixItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as plain View, so any view class that carries this id is accepted.
   */
  @NonNull
  public final View item;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView state;

  public OneKeyJallaLixItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View item, @NonNull TextView nickName, @NonNull ImageView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.item = item;
    this.nickName = nickName;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneKeyJallaLixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row is never added twice; the explicit addView below does the
    // attaching when it is requested.
    View root = inflater.inflate(R.layout.item_one_key_chatupv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneKeyJallaLixItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new OneKeyJallaLixItemBinding((ConstraintLayout) rootView, avatar, item, nickName,
          state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
