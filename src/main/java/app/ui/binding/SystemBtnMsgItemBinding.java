/*
 * Wraps an inflated item_system_btn_msg tree whose root must be a ConstraintLayout, exposing an
 * avatar, a message container, an action text, the message text and a release-time text. inflate
 * builds the tree and hands it to bind, which can also wrap an existing tree; bind looks each
 * child up by id and throws naming the first one absent.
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

public final class SystemBtnMsgItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout msgContent;

  @NonNull
  public final TextView operationNow;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvReleaseTime;

  public SystemBtnMsgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout msgContent,
      @NonNull TextView operationNow, @NonNull TextView tvMsgContent,
      @NonNull TextView tvReleaseTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.msgContent = msgContent;
    this.operationNow = operationNow;
    this.tvMsgContent = tvMsgContent;
    this.tvReleaseTime = tvReleaseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemBtnMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView attaches when attachToParent is true and
    // throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.item_system_btn_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemBtnMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids here use underscores, such as msg_content and tv_release_time, while the fields are
    // camel case; an id renamed in the layout has to be renamed in these constants too.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.msg_content;
      ConstraintLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.operation_now;
      TextView operationNow = ViewBindings.findChildViewById(rootView, id);
      if (operationNow == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type gives
      // ClassCastException, not the missing-view message.
      return new SystemBtnMsgItemBinding((ConstraintLayout) rootView, avatar, msgContent,
          operationNow, tvMsgContent, tvReleaseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
