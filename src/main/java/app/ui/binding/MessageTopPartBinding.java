/*
 * Collects the views of the message list's top section. inflate adds the layout's views into a
 * required parent, and bind then searches that parent for five views: two LinearLayouts, a close
 * ImageView, an open TextView and a FrameLayout. These are stored beside the parent, which is kept
 * as rootView. bind checks them in a fixed order and throws a NullPointerException naming the
 * first id it cannot resolve, so callers either get all five views or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Based on R.layout.layout_message_top_part. */
public final class MessageTopPartBinding implements ViewBinding {
  /**
   * Not inflated by this class: after inflate it is the parent the caller supplied.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout msgNoticeLayout;

  @NonNull
  public final ImageView msgTipCloseIv;

  @NonNull
  public final TextView msgTipOpenTv;

  @NonNull
  public final LinearLayout msgUnReplayLayout;

  @NonNull
  public final FrameLayout topPartLayout;

  public MessageTopPartBinding(@NonNull View rootView, @NonNull LinearLayout msgNoticeLayout,
      @NonNull ImageView msgTipCloseIv, @NonNull TextView msgTipOpenTv,
      @NonNull LinearLayout msgUnReplayLayout, @NonNull FrameLayout topPartLayout) {
    this.rootView = rootView;
    this.msgNoticeLayout = msgNoticeLayout;
    this.msgTipCloseIv = msgTipCloseIv;
    this.msgTipOpenTv = msgTipOpenTv;
    this.msgUnReplayLayout = msgUnReplayLayout;
    this.topPartLayout = topPartLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTopPartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here, so the following bind must search parent to find
    // them.
    inflater.inflate(R.layout.layout_message_top_part, parent);
    return MessageTopPartBinding.bind(parent);
  }

  @NonNull
  public static MessageTopPartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids use mixed styles (msg_notice_Layout, msg_tip_close_iv, msgUnReplayLayout) while fields
      // are camel case, so renaming an id in the layout has to be matched in these lookups, not in
      // the field names.
      id = R.id.msg_notice_Layout;
      LinearLayout msgNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgNoticeLayout == null) {
        break missingId;
      }

      id = R.id.msg_tip_close_iv;
      ImageView msgTipCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (msgTipCloseIv == null) {
        break missingId;
      }

      id = R.id.msg_tip_open_tv;
      TextView msgTipOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTipOpenTv == null) {
        break missingId;
      }

      id = R.id.msgUnReplayLayout;
      LinearLayout msgUnReplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgUnReplayLayout == null) {
        break missingId;
      }

      id = R.id.topPartLayout;
      FrameLayout topPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayout == null) {
        break missingId;
      }

      return new MessageTopPartBinding(rootView, msgNoticeLayout, msgTipCloseIv, msgTipOpenTv,
          msgUnReplayLayout, topPartLayout);
    }
    // Reports the layout id, not the field name: with msgTipOpenTv absent, the message ends in
    // id/msg_tip_open_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
