/*
 * Holds typed references to the eight child views of the item_close_friend layout under a
 * ConstraintLayout root. inflate creates the layout without attaching it, optionally adds it to
 * parent, and passes the new root to bind. bind looks up each view by id in a fixed order and
 * either returns a fully populated binding or throws, naming the first missing id. The binding
 * only stores references; it sets nothing on the views.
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

public final class CloseFriendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View content;

  @NonNull
  public final View layBottom;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout onlineState;

  @NonNull
  public final ImageView scoreImage;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ConstraintLayout scoreView;

  public CloseFriendItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View content, @NonNull View layBottom, @NonNull TextView nickname,
      @NonNull ConstraintLayout onlineState, @NonNull ImageView scoreImage,
      @NonNull TextView scoreText, @NonNull ConstraintLayout scoreView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.layBottom = layBottom;
    this.nickname = nickname;
    this.onlineState = onlineState;
    this.scoreImage = scoreImage;
    this.scoreText = scoreText;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_close_friend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseFriendItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so this assignment casts the found view to ImageView. A view
      // with this id but of another class throws ClassCastException here, rather than breaking out
      // of the block.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layBottom;
      View layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.onlineState;
      ConstraintLayout onlineState = ViewBindings.findChildViewById(rootView, id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.scoreImage;
      ImageView scoreImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreImage == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.scoreView;
      ConstraintLayout scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a layout whose root is not a
      // ConstraintLayout passes all lookups and then fails here with ClassCastException.
      return new CloseFriendItemBinding((ConstraintLayout) rootView, avatar, content, layBottom,
          nickname, onlineState, scoreImage, scoreText, scoreView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing nickname
    // view, for example, is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
