/*
 * Binds the layout_private_chat_title views inflated into a caller-supplied parent: four
 * ImageViews, a ConstraintLayout, a RelationshipView2, another ImageView and two TextViews.
 * inflate attaches the layout to parent and binds parent itself, so rootView is the parent. bind
 * looks up all nine children in a fixed order and constructs the binding only when each is
 * present. Otherwise it throws with the resource name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.letter.relationship.RelationshipView2;

public final class PrivateChatTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView imgvMenu;

  @NonNull
  public final ImageView imgvOther;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layReport;

  @NonNull
  public final RelationshipView2 relationshipView;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final TextView reportTxt;

  @NonNull
  public final TextView tvTitle;

  public PrivateChatTitleBinding(@NonNull View rootView, @NonNull ImageView fitsSys,
      @NonNull ImageView imgvMenu, @NonNull ImageView imgvOther, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layReport, @NonNull RelationshipView2 relationshipView,
      @NonNull ImageView reportImage, @NonNull TextView reportTxt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.imgvMenu = imgvMenu;
    this.imgvOther = imgvOther;
    this.ivBack = ivBack;
    this.layReport = layReport;
    this.relationshipView = relationshipView;
    this.reportImage = reportImage;
    this.reportTxt = reportTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The named exception guards Java callers; without a parent, the inflated title views would
    // not be attached where bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root means the views are attached to parent, so bind runs on parent rather than
    // on a returned view.
    inflater.inflate(R.layout.layout_private_chat_title, parent);
    return bind(parent);
  }

  @NonNull
  public static PrivateChatTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's parameter order, and id is updated before each one. A break
    // therefore reports exactly the view that failed, and later views in the list are not
    // searched.
    missingId: {
      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      // The field imgvMenu comes from the id imgv_menu. A layout search must use that id, not the
      // field name.
      id = R.id.imgv_menu;
      ImageView imgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgvMenu == null) {
        break missingId;
      }

      id = R.id.imgvOther;
      ImageView imgvOther = ViewBindings.findChildViewById(rootView, id);
      if (imgvOther == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layReport;
      ConstraintLayout layReport = ViewBindings.findChildViewById(rootView, id);
      if (layReport == null) {
        break missingId;
      }

      id = R.id.relationshipView;
      RelationshipView2 relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }

      id = R.id.reportImage;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.reportTxt;
      TextView reportTxt = ViewBindings.findChildViewById(rootView, id);
      if (reportTxt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Several share the ImageView
      // type, so a swap would still compile but bind the wrong views.
      return new PrivateChatTitleBinding(rootView, fitsSys, imgvMenu, imgvOther, ivBack, layReport,
          relationshipView, reportImage, reportTxt, tvTitle);
    }
    // getResourceName renders the failed id as "package:type/entry" for the message, for example
    // "<package>:id/tvTitle" when only tvTitle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
