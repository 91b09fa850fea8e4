/*
 * Wraps the activity_svip_details layout as one object with a final field for each of its 23
 * required child views plus the ConstraintLayout root. Both inflate overloads create the view tree
 * and hand its root to bind. bind resolves the children in declaration order and passes them
 * positionally to the constructor. When a child is absent, bind throws and creates no binding. The
 * binding only holds references and keeps no state of its own, so all behaviour lives in the code
 * that reads these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.vips.svip.widgets.SVipRecordView;

/**
 * Each field is fixed at construction and points into the single view tree under rootView. Two
 * bindings made from the same root refer to the same view objects.
 */
public final class SvipDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView SVipPackageRecyclerView;

  @NonNull
  public final RecyclerView SVipPrivilegeRecyclerView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView lineLeft;

  @NonNull
  public final ImageView lineRight;

  /**
   * Typed only as View, here and in bind's lookup. Any view class at this id is accepted, and code
   * that needs subclass methods must cast it itself. The same holds for payZhifuBao.
   */
  @NonNull
  public final View payWeixin;

  @NonNull
  public final View payZhifuBao;

  @NonNull
  public final ConstraintLayout privilegeContainerLayout;

  @NonNull
  public final TextView receiveButton;

  @NonNull
  public final TextView receiveText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView svipPrivilegeName;

  /**
   * The field has a widget type from another package. bind assigns the lookup result to a local of
   * this type, so a view of a different class at R.id.svipRecordView fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final SVipRecordView svipRecordView;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView topCardBackground;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vipUserAgreement;

  @NonNull
  public final TextView vipUserDescribe;

  @NonNull
  public final ImageView vipUserHead;

  @NonNull
  public final TextView vipUserName;

  public SvipDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView SVipPackageRecyclerView, @NonNull RecyclerView SVipPrivilegeRecyclerView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView fitsSys, @NonNull ImageView ivLeft,
      @NonNull ImageView lineLeft, @NonNull ImageView lineRight, @NonNull View payWeixin,
      @NonNull View payZhifuBao, @NonNull ConstraintLayout privilegeContainerLayout,
      @NonNull TextView receiveButton, @NonNull TextView receiveText,
      @NonNull NestedScrollView scrollView, @NonNull TextView svipPrivilegeName,
      @NonNull SVipRecordView svipRecordView, @NonNull RelativeLayout toolBar,
      @NonNull ImageView topBg, @NonNull ImageView topCardBackground, @NonNull TextView tvTitle,
      @NonNull TextView vipUserAgreement, @NonNull TextView vipUserDescribe,
      @NonNull ImageView vipUserHead, @NonNull TextView vipUserName) {
    this.rootView = rootView;
    this.SVipPackageRecyclerView = SVipPackageRecyclerView;
    this.SVipPrivilegeRecyclerView = SVipPrivilegeRecyclerView;
    this.bottomLayout = bottomLayout;
    this.fitsSys = fitsSys;
    this.ivLeft = ivLeft;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.payWeixin = payWeixin;
    this.payZhifuBao = payZhifuBao;
    this.privilegeContainerLayout = privilegeContainerLayout;
    this.receiveButton = receiveButton;
    this.receiveText = receiveText;
    this.scrollView = scrollView;
    this.svipPrivilegeName = svipPrivilegeName;
    this.svipRecordView = svipRecordView;
    this.toolBar = toolBar;
    this.topBg = topBg;
    this.topCardBackground = topCardBackground;
    this.tvTitle = tvTitle;
    this.vipUserAgreement = vipUserAgreement;
    this.vipUserDescribe = vipUserDescribe;
    this.vipUserHead = vipUserHead;
    this.vipUserName = vipUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to be resolved against. The
    // returned tree is detached, so the caller must place getRoot() itself, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next lines so that bind always receives the layout's own root.
    // It never receives the parent, which inflating with attach set to true would return instead.
    View root = inflater.inflate(R.layout.activity_svip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvipDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after any break it still holds the id that failed.
    // The order of these lookups decides which view is reported when several are absent: if
    // bottomLayout and vipUserName are both absent, only bottomLayout is named.
    missingId: {
      id = R.id.SVipPackageRecyclerView;
      RecyclerView SVipPackageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SVipPackageRecyclerView == null) {
        break missingId;
      }

      id = R.id.SVipPrivilegeRecyclerView;
      RecyclerView SVipPrivilegeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SVipPrivilegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      // The resource name iv_left differs from the field name ivLeft. A missing-view error for
      // this lookup therefore shows iv_left, not ivLeft.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      ImageView lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      ImageView lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.payWeixin;
      View payWeixin = ViewBindings.findChildViewById(rootView, id);
      if (payWeixin == null) {
        break missingId;
      }

      id = R.id.payZhifuBao;
      View payZhifuBao = ViewBindings.findChildViewById(rootView, id);
      if (payZhifuBao == null) {
        break missingId;
      }

      id = R.id.privilegeContainerLayout;
      ConstraintLayout privilegeContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (privilegeContainerLayout == null) {
        break missingId;
      }

      id = R.id.receiveButton;
      TextView receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.receiveText;
      TextView receiveText = ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.svipPrivilegeName;
      TextView svipPrivilegeName = ViewBindings.findChildViewById(rootView, id);
      if (svipPrivilegeName == null) {
        break missingId;
      }

      id = R.id.svipRecordView;
      SVipRecordView svipRecordView = ViewBindings.findChildViewById(rootView, id);
      if (svipRecordView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topCardBackground;
      ImageView topCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (topCardBackground == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vipUserAgreement;
      TextView vipUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vipUserAgreement == null) {
        break missingId;
      }

      id = R.id.vipUserDescribe;
      TextView vipUserDescribe = ViewBindings.findChildViewById(rootView, id);
      if (vipUserDescribe == null) {
        break missingId;
      }

      id = R.id.vipUserHead;
      ImageView vipUserHead = ViewBindings.findChildViewById(rootView, id);
      if (vipUserHead == null) {
        break missingId;
      }

      id = R.id.vipUserName;
      TextView vipUserName = ViewBindings.findChildViewById(rootView, id);
      if (vipUserName == null) {
        break missingId;
      }

      // This line is reached only after all 23 lookups have succeeded. The cast still throws
      // ClassCastException if rootView is not a ConstraintLayout, even when every child was found.
      return new SvipDetailsBinding((ConstraintLayout) rootView, SVipPackageRecyclerView,
          SVipPrivilegeRecyclerView, bottomLayout, fitsSys, ivLeft, lineLeft, lineRight, payWeixin,
          payZhifuBao, privilegeContainerLayout, receiveButton, receiveText, scrollView,
          svipPrivilegeName, svipRecordView, toolBar, topBg, topCardBackground, tvTitle,
          vipUserAgreement, vipUserDescribe, vipUserHead, vipUserName);
    }
    // Example: if only topBg is absent, the first 16 lookups succeed and the 17th breaks with id
    // equal to R.id.topBg. The message then ends with that id's full resource name in
    // package:id/topBg form, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
