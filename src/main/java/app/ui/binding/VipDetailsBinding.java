/*
 * Binds the VIP details screen to typed fields covering two recycler lists, a bottom area with two
 * pay views and their labels, a buy button, a discount block, day, hour, minute and second label
 * pairs, a toolbar, header images and user texts. inflate creates the tree detached and attaches
 * it only on request. bind walks 34 required ids in a fixed order and throws naming the first
 * absent one. Otherwise it hands every view, with the root cast to ConstraintLayout, to a
 * constructor that just stores them.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.vips.svip.widgets.SVipRecordView;

/**
 * Fields are public and final, so a binding never points at a different view after construction;
 * to bind a new tree, call bind again.
 */
public final class VipDetailsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root, so getRoot returns that type and
   * callers need no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView vipPackageRecyclerView;

  @NonNull
  public final RecyclerView vipPrivilegeRecyclerView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView buyVip;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final TextView discountTip;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView lineLeft;

  @NonNull
  public final ImageView lineRight;

  /**
   * This view and the second pay view below are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View payWeixin;

  @NonNull
  public final TextView payWeixinText;

  @NonNull
  public final View payZhifuBao;

  @NonNull
  public final TextView payZhifuBaoText;

  @NonNull
  public final ConstraintLayout privilegeContainerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SVipRecordView svipRecordView;

  @NonNull
  public final TextView timeDay;

  @NonNull
  public final TextView timeDayText;

  @NonNull
  public final TextView timeHour;

  @NonNull
  public final TextView timeHourText;

  @NonNull
  public final TextView timeMinute;

  @NonNull
  public final TextView timeMinuteText;

  @NonNull
  public final TextView timeSecond;

  @NonNull
  public final TextView timeSecondText;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ImageView topCardBackground;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vipPrivilegeName;

  @NonNull
  public final TextView vipUserAgreement;

  @NonNull
  public final TextView vipUserDescribe;

  @NonNull
  public final ImageView vipUserHead;

  @NonNull
  public final TextView vipUserName;

  /**
   * Parameter order follows the id order in bind. Several neighbours share a type, such as the
   * time TextView pairs, so a swapped argument would compile and bind the wrong view.
   */
  public VipDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView vipPackageRecyclerView,
      @NonNull RecyclerView vipPrivilegeRecyclerView,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView buyVip,
      @NonNull ConstraintLayout discountLayout,
      @NonNull TextView discountTip,
      @NonNull ImageView fitsSys,
      @NonNull ImageView ivLeft,
      @NonNull ImageView lineLeft,
      @NonNull ImageView lineRight,
      @NonNull View payWeixin,
      @NonNull TextView payWeixinText,
      @NonNull View payZhifuBao,
      @NonNull TextView payZhifuBaoText,
      @NonNull ConstraintLayout privilegeContainerLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull SVipRecordView svipRecordView,
      @NonNull TextView timeDay,
      @NonNull TextView timeDayText,
      @NonNull TextView timeHour,
      @NonNull TextView timeHourText,
      @NonNull TextView timeMinute,
      @NonNull TextView timeMinuteText,
      @NonNull TextView timeSecond,
      @NonNull TextView timeSecondText,
      @NonNull RelativeLayout toolBar,
      @NonNull ImageView topBg,
      @NonNull ImageView topCardBackground,
      @NonNull TextView tvTitle,
      @NonNull TextView vipPrivilegeName,
      @NonNull TextView vipUserAgreement,
      @NonNull TextView vipUserDescribe,
      @NonNull ImageView vipUserHead,
      @NonNull TextView vipUserName) {
    this.rootView = rootView;
    this.vipPackageRecyclerView = vipPackageRecyclerView;
    this.vipPrivilegeRecyclerView = vipPrivilegeRecyclerView;
    this.bottomLayout = bottomLayout;
    this.buyVip = buyVip;
    this.discountLayout = discountLayout;
    this.discountTip = discountTip;
    this.fitsSys = fitsSys;
    this.ivLeft = ivLeft;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.payWeixin = payWeixin;
    this.payWeixinText = payWeixinText;
    this.payZhifuBao = payZhifuBao;
    this.payZhifuBaoText = payZhifuBaoText;
    this.privilegeContainerLayout = privilegeContainerLayout;
    this.scrollView = scrollView;
    this.svipRecordView = svipRecordView;
    this.timeDay = timeDay;
    this.timeDayText = timeDayText;
    this.timeHour = timeHour;
    this.timeHourText = timeHourText;
    this.timeMinute = timeMinute;
    this.timeMinuteText = timeMinuteText;
    this.timeSecond = timeSecond;
    this.timeSecondText = timeSecondText;
    this.toolBar = toolBar;
    this.topBg = topBg;
    this.topCardBackground = topCardBackground;
    this.tvTitle = tvTitle;
    this.vipPrivilegeName = vipPrivilegeName;
    this.vipUserAgreement = vipUserAgreement;
    this.vipUserDescribe = vipUserDescribe;
    this.vipUserHead = vipUserHead;
    this.vipUserName = vipUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; after the one-argument inflate it has no
    // parent until the caller attaches it.
    return rootView;
  }

  @NonNull
  public static VipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // parent and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and addView is called separately, while parent, when
    // given, still supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_girl_vip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own top view, so rootView is part of this layout rather than the
    // caller's container.
    return bind(root);
  }

  @NonNull
  public static VipDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view's id.
    int id;
    // Ids are tried in declared order and the block exits at the first miss. If timeDay and
    // tvTitle were both absent, id would hold timeDay when the exception is built, and tvTitle
    // would never be looked up.
    missingId: {
      // Some id names differ from their field names in case or separator, for example
      // VipPackageRecyclerView for vipPackageRecyclerView and iv_left for ivLeft. Search the
      // layout by the id, not the field.
      id = R.id.VipPackageRecyclerView;
      RecyclerView vipPackageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipPackageRecyclerView == null) {
        break missingId;
      }

      id = R.id.VipPrivilegeRecyclerView;
      RecyclerView vipPrivilegeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyVip;
      TextView buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountTip;
      TextView discountTip = ViewBindings.findChildViewById(rootView, id);
      if (discountTip == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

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

      id = R.id.payWeixinText;
      TextView payWeixinText = ViewBindings.findChildViewById(rootView, id);
      if (payWeixinText == null) {
        break missingId;
      }

      id = R.id.payZhifuBao;
      View payZhifuBao = ViewBindings.findChildViewById(rootView, id);
      if (payZhifuBao == null) {
        break missingId;
      }

      id = R.id.payZhifuBaoText;
      TextView payZhifuBaoText = ViewBindings.findChildViewById(rootView, id);
      if (payZhifuBaoText == null) {
        break missingId;
      }

      id = R.id.privilegeContainerLayout;
      ConstraintLayout privilegeContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (privilegeContainerLayout == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree below rootView, so views nested inside the scroll
      // view or other containers are still found; only the id has to exist somewhere below the
      // root.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.svipRecordView;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view exception below.
      SVipRecordView svipRecordView = ViewBindings.findChildViewById(rootView, id);
      if (svipRecordView == null) {
        break missingId;
      }

      id = R.id.timeDay;
      TextView timeDay = ViewBindings.findChildViewById(rootView, id);
      if (timeDay == null) {
        break missingId;
      }

      id = R.id.timeDayText;
      TextView timeDayText = ViewBindings.findChildViewById(rootView, id);
      if (timeDayText == null) {
        break missingId;
      }

      id = R.id.timeHour;
      TextView timeHour = ViewBindings.findChildViewById(rootView, id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.timeHourText;
      TextView timeHourText = ViewBindings.findChildViewById(rootView, id);
      if (timeHourText == null) {
        break missingId;
      }

      id = R.id.timeMinute;
      TextView timeMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeMinute == null) {
        break missingId;
      }

      id = R.id.timeMinuteText;
      TextView timeMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (timeMinuteText == null) {
        break missingId;
      }

      id = R.id.timeSecond;
      TextView timeSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeSecond == null) {
        break missingId;
      }

      id = R.id.timeSecondText;
      TextView timeSecondText = ViewBindings.findChildViewById(rootView, id);
      if (timeSecondText == null) {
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

      id = R.id.vipPrivilegeName;
      TextView vipPrivilegeName = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeName == null) {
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

      // Reached only after all 34 lookups succeed. The root cast runs last, so a root that is not
      // a ConstraintLayout surfaces as ClassCastException only once every child id is present.
      return new VipDetailsBinding((ConstraintLayout) rootView, vipPackageRecyclerView,
          vipPrivilegeRecyclerView, bottomLayout, buyVip, discountLayout, discountTip, fitsSys,
          ivLeft, lineLeft, lineRight, payWeixin, payWeixinText, payZhifuBao, payZhifuBaoText,
          privilegeContainerLayout, scrollView, svipRecordView, timeDay, timeDayText, timeHour,
          timeHourText, timeMinute, timeMinuteText, timeSecond, timeSecondText, toolBar, topBg,
          topCardBackground, tvTitle, vipPrivilegeName, vipUserAgreement, vipUserDescribe,
          vipUserHead, vipUserName);
    }
    // Resource name of the id that missed, for example "com.quaratia.xiaohuanle:id/timeDay", used in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. After adding it to the layout, bind again to learn
    // whether a later id in the order is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
