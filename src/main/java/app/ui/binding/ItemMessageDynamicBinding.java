/*
 * Binds the item_message_dynamic layout to typed fields: the root ConstraintLayout reused as
 * container, an inner conMsg layout, the avatar, image and like icons, and the content, date and
 * nickname texts. inflate inflates the layout and passes it to bind. bind looks up the six child
 * ids in order and throws naming the first one missing, so every field of a built binding is set.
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

public final class ItemMessageDynamicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout conMsg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView nickname;

  public ItemMessageDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout conMsg,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivImage, @NonNull ImageView like,
      @NonNull TextView content, @NonNull TextView date, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.container = container;
    this.conMsg = conMsg;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.like = like;
    this.content = content;
    this.date = date;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; addView below attaches on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_message_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // container is the root itself, so it and rootView are the same object and it is never
      // reported as missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.conMsg;
      ConstraintLayout conMsg = ViewBindings.findChildViewById(rootView, id);
      if (conMsg == null) {
        break missingId;
      }

      // Ids carry iv and tv prefixes that the fields drop: ivAvatar fills ivAvatar, and tvNickname
      // fills nickname.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Unlike ivAvatar and ivImage, whose fields keep the id names, ivLike fills a field named
      // like.
      id = R.id.ivLike;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      // tvContent, tvDate and tvNickname likewise fill content, date and nickname, so renaming one
      // of these ids means changing the constant here.
      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The casts assume the layout root is a ConstraintLayout; another type throws
      // ClassCastException after every lookup has passed.
      return new ItemMessageDynamicBinding((ConstraintLayout) rootView, container, conMsg, ivAvatar,
          ivImage, like, content, date, nickname);
    }
    // The id left over from the break names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
