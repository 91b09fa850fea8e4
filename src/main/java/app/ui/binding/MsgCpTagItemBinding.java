/*
 * Binds msg_cp_tag_item, whose ConstraintLayout root holds two parallel groups of views, one
 * prefixed other and one prefixed self. Each group has its own nested ConstraintLayout, a
 * description text, a status image, a gift icon and a detail text. inflate produces the item
 * detached, attaches it only on request, and passes it to bind. bind resolves all ten children by
 * id or throws, naming the first one missing. The constructor stores the references as given, so
 * every field points into the single tree that was bound.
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

public final class MsgCpTagItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView otherCpDesc;

  @NonNull
  public final ImageView otherCpStatus;

  @NonNull
  public final ImageView otherGiftIcon;

  @NonNull
  public final TextView otherGoCpDetail;

  /**
   * otherLayout and selfLayout are found by id beneath the root, so they are nested groups
   * distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout otherLayout;

  @NonNull
  public final TextView selfCpDesc;

  @NonNull
  public final ImageView selfCpStatus;

  @NonNull
  public final ImageView selfGiftIcon;

  @NonNull
  public final TextView selfGoCpDetail;

  @NonNull
  public final ConstraintLayout selfLayout;

  public MsgCpTagItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView otherCpDesc,
      @NonNull ImageView otherCpStatus, @NonNull ImageView otherGiftIcon,
      @NonNull TextView otherGoCpDetail, @NonNull ConstraintLayout otherLayout,
      @NonNull TextView selfCpDesc, @NonNull ImageView selfCpStatus,
      @NonNull ImageView selfGiftIcon, @NonNull TextView selfGoCpDetail,
      @NonNull ConstraintLayout selfLayout) {
    this.rootView = rootView;
    this.otherCpDesc = otherCpDesc;
    this.otherCpStatus = otherCpStatus;
    this.otherGiftIcon = otherGiftIcon;
    this.otherGoCpDetail = otherGoCpDetail;
    this.otherLayout = otherLayout;
    this.selfCpDesc = selfCpDesc;
    this.selfCpStatus = selfCpStatus;
    this.selfGiftIcon = selfGiftIcon;
    this.selfGoCpDetail = selfGoCpDetail;
    this.selfLayout = selfLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCpTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the view is added afterwards
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_cp_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCpTagItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // All five other views are looked up before any self view, so when both groups lack a view,
    // the error names one from the other group.
    missingId: {
      id = R.id.otherCpDesc;
      TextView otherCpDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherCpDesc == null) {
        break missingId;
      }

      id = R.id.otherCpStatus;
      ImageView otherCpStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherCpStatus == null) {
        break missingId;
      }

      id = R.id.otherGiftIcon;
      ImageView otherGiftIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherGiftIcon == null) {
        break missingId;
      }

      id = R.id.otherGoCpDetail;
      TextView otherGoCpDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherGoCpDetail == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      ConstraintLayout otherLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.selfCpDesc;
      TextView selfCpDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selfCpDesc == null) {
        break missingId;
      }

      id = R.id.selfCpStatus;
      ImageView selfCpStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selfCpStatus == null) {
        break missingId;
      }

      id = R.id.selfGiftIcon;
      ImageView selfGiftIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selfGiftIcon == null) {
        break missingId;
      }

      id = R.id.selfGoCpDetail;
      TextView selfGoCpDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selfGoCpDetail == null) {
        break missingId;
      }

      id = R.id.selfLayout;
      ConstraintLayout selfLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selfLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // ten lookups have succeeded.
      return new MsgCpTagItemBinding((ConstraintLayout) rootView, otherCpDesc, otherCpStatus,
          otherGiftIcon, otherGoCpDetail, otherLayout, selfCpDesc, selfCpStatus, selfGiftIcon,
          selfGoCpDetail, selfLayout);
    }
    // id still holds the lookup that broke out, and getResourceName expands it to package:id/entry
    // so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
