/*
 * Binds the item_dynamsg_sned_gift layout, whose root must be a ConstraintLayout, to eleven typed
 * view fields plus the root. inflate builds the tree from the layout resource, attaches it to a
 * parent only on request, and passes the root to bind. bind finds ten children by id in a fixed
 * order and takes the remaining field, container, from the root itself. The first child that is
 * not found ends bind with an exception naming its id.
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
 * ViewBinding for item_dynamsg_sned_gift item.
 */
public final class SendGiftMsgItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ConstraintLayout conGift;

  @NonNull
  public final ConstraintLayout conGifts;

  /**
   * Always the same object as rootView, since bind fills both fields from the one root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout conSendGift;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  public SendGiftMsgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conContent, @NonNull ConstraintLayout conGift,
      @NonNull ConstraintLayout conGifts, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout conSendGift, @NonNull ImageView imgGift,
      @NonNull ImageView imgHead, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.conContent = conContent;
    this.conGift = conGift;
    this.conGifts = conGifts;
    this.container = container;
    this.conSendGift = conSendGift;
    this.imgGift = imgGift;
    this.imgHead = imgHead;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attachment happens through addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamsg_sned_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftMsgItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.con_gift;
      ConstraintLayout conGift = ViewBindings.findChildViewById(rootView, id);
      if (conGift == null) {
        break missingId;
      }

      id = R.id.con_gifts;
      ConstraintLayout conGifts = ViewBindings.findChildViewById(rootView, id);
      if (conGifts == null) {
        break missingId;
      }

      // container gets no id lookup: the root itself fills this field, so id keeps the con_gifts
      // value. A root that is not a ConstraintLayout fails here with a ClassCastException, before
      // the remaining seven lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.con_send_gift;
      ConstraintLayout conSendGift = ViewBindings.findChildViewById(rootView, id);
      if (conSendGift == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. Because the earlier cast of the same object
      // already succeeded, this one cannot fail.
      return new SendGiftMsgItemBinding((ConstraintLayout) rootView, conContent, conGift, conGifts,
          container, conSendGift, imgGift, imgHead, tvDesc, tvName, tvNum, tvTime);
    }
    // id names the first failed lookup. container never reaches this path because it is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
