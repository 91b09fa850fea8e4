/*
 * Binds the item_system_normal_msg layout to typed fields for a system message row: an avatar
 * image, a msg_content container, and the content, title and release-time texts. inflate inflates
 * the layout and passes it to bind. bind resolves each child id in order and throws naming the
 * first one missing.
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

public final class ItemSystemNormalMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout msgContent;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView releaseTime;

  public ItemSystemNormalMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout msgContent, @NonNull TextView content,
      @NonNull TextView title, @NonNull TextView releaseTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.msgContent = msgContent;
    this.content = content;
    this.title = title;
    this.releaseTime = releaseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNormalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only sets LayoutParams; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_system_normal_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNormalMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Ids here are snake_case while fields are camelCase: msg_content fills msgContent.
      id = R.id.msg_content;
      ConstraintLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      // tv_msg_content fills content, tv_msg_title fills title and tv_release_time fills
      // releaseTime, so the tv_msg_ prefix is dropped and a field name alone does not give its id.
      id = R.id.tv_msg_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView releaseTime = ViewBindings.findChildViewById(rootView, id);
      if (releaseTime == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException after all five lookups pass.
      return new ItemSystemNormalMsgBinding((ConstraintLayout) rootView, avatar, msgContent,
          content, title, releaseTime);
    }
    // The id held at the break becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
