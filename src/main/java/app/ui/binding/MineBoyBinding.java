/*
 * Turns an already inflated profile-screen layout into one object holding typed references to its
 * views, so callers read fields instead of repeating findViewById calls. inflate builds the view
 * tree from a layout resource and hands its root to bind. bind looks up each required id under
 * that root, stops at the first one that is absent, and otherwise passes every view to the
 * constructor, which only stores them. getRoot returns the root ConstraintLayout, which is the
 * same object bind also stores in contentLayout. Every field is final, so the references cannot be
 * changed once a binding is built.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.home.widgets.BoyTabLayout;
import zyx.unico.sdk.main.home.widgets.ProfileSimpleMenuView;
import zyx.unico.sdk.widgets.AvatarView;
import zyx.unico.sdk.widgets.banner.IndicatorView;

/**
 * Implements ViewBinding, whose single method getRoot lets generic code reach the root view. When
 * a binding comes from bind or inflate, no field is null, because bind throws before it constructs
 * anything if any lookup fails.
 */
public final class MineBoyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to ConstraintLayout, so a root of
   * any other class makes bind fail with ClassCastException instead of returning a binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like the other fields filled by a lookup, this holds whatever view carries this id under the
   * root. Its class is checked by the cast the compiler inserts where bind assigns the lookup
   * result.
   */
  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final BoyTabLayout boyTabLayout;

  /**
   * The ProfileSimpleMenuView fields, this one and those declared further down, require a view of
   * that project widget class under their ids; a plain View with the same id would not be
   * accepted.
   */
  @NonNull
  public final ProfileSimpleMenuView conMineBoyBeauty;

  @NonNull
  public final ConstraintLayout conMineBoyFollowFans;

  @NonNull
  public final ConstraintLayout conMineBoyHead;

  @NonNull
  public final ProfileSimpleMenuView conMineBoyHelp;

  @NonNull
  public final ProfileSimpleMenuView conMineBoyInvite;

  @NonNull
  public final ProfileSimpleMenuView conMineBoyLevel;

  @NonNull
  public final ProfileSimpleMenuView conMineBoyPersonalization;

  @NonNull
  public final ProfileSimpleMenuView conMineBoySetting;

  @NonNull
  public final ConstraintLayout conMineBoyShare;

  @NonNull
  public final ImageView conMineBoyShareIcon;

  @NonNull
  public final TextView conMineBoyShareTitle;

  @NonNull
  public final TextView conMineBoyShareVal;

  @NonNull
  public final ConstraintLayout conMineBoyTop;

  @NonNull
  public final ConstraintLayout conMineBoyWallet;

  @NonNull
  public final ImageView conMineBoyWalletIcon;

  @NonNull
  public final TextView conMineBoyWalletTitle;

  @NonNull
  public final TextView conMineBoyWalletVal;

  @NonNull
  public final ProfileSimpleMenuView contactUs;

  /**
   * Never looked up by id: bind assigns it the root itself. contentLayout and rootView therefore
   * always reference the same ConstraintLayout, and changes made through either are seen through
   * both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ConstraintLayout handLayout;

  /**
   * bind requires the view under this id to be an AvatarView, the project widget, rather than a
   * plain ImageView.
   */
  @NonNull
  public final AvatarView imgMineBoyHead;

  @NonNull
  public final ImageView imgMineBoyHeadRight;

  /**
   * Requires an IndicatorView under its id, as with the other project widget types.
   */
  @NonNull
  public final IndicatorView indicator;

  /**
   * Declared as plain View, so any view class under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View lineTop15;

  @NonNull
  public final ImageView nobleLevelFlag;

  @NonNull
  public final TextView profileTitleText;

  /**
   * refreshLayout and scrollView use library widget types; a layout change that swaps either for
   * another class fails in bind with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProfileSimpleMenuView shouYiLayout;

  @NonNull
  public final ConstraintLayout standardBannerLayout;

  @NonNull
  public final TextView svipCallTimeDesc;

  @NonNull
  public final ConstraintLayout svipLayout;

  @NonNull
  public final ImageView svipRewardTipsView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView txtMineBoyCopy;

  @NonNull
  public final TextView txtMineBoyFansNum;

  @NonNull
  public final TextView txtMineBoyFeedsNum;

  @NonNull
  public final TextView txtMineBoyFollowNum;

  @NonNull
  public final TextView txtMineBoyID;

  @NonNull
  public final TextView txtMineBoyNickname;

  @NonNull
  public final TextView txtMineBoyVisitorNum;

  /**
   * Another View-typed field: bind only checks that some view with this id exists.
   */
  @NonNull
  public final View updateView;

  @NonNull
  public final View vMineBoyCopyId;

  @NonNull
  public final View vMineBoyFans;

  @NonNull
  public final View vMineBoyFeeds;

  @NonNull
  public final View vMineBoyFollow;

  @NonNull
  public final View vMineBoyVisitor;

  @NonNull
  public final TextView vMineBoyVisitorNum;

  @NonNull
  public final ImageView vVisitorUnread;

  @NonNull
  public final ImageView vipFlag;

  @NonNull
  public final TextView vipState;

  /**
   * Stores each argument in the field of the same name and does nothing else: no null checks and
   * no lookups. The NonNull marks are annotations only and are not enforced at run time, so a
   * caller other than bind must supply every view itself. bind passes the root, cast to
   * ConstraintLayout, as both rootView and contentLayout.
   */
  public MineBoyBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager bannerViewPager,
      @NonNull BoyTabLayout boyTabLayout, @NonNull ProfileSimpleMenuView conMineBoyBeauty,
      @NonNull ConstraintLayout conMineBoyFollowFans, @NonNull ConstraintLayout conMineBoyHead,
      @NonNull ProfileSimpleMenuView conMineBoyHelp, @NonNull ProfileSimpleMenuView conMineBoyInvite,
      @NonNull ProfileSimpleMenuView conMineBoyLevel,
      @NonNull ProfileSimpleMenuView conMineBoyPersonalization,
      @NonNull ProfileSimpleMenuView conMineBoySetting, @NonNull ConstraintLayout conMineBoyShare,
      @NonNull ImageView conMineBoyShareIcon, @NonNull TextView conMineBoyShareTitle,
      @NonNull TextView conMineBoyShareVal, @NonNull ConstraintLayout conMineBoyTop,
      @NonNull ConstraintLayout conMineBoyWallet, @NonNull ImageView conMineBoyWalletIcon,
      @NonNull TextView conMineBoyWalletTitle, @NonNull TextView conMineBoyWalletVal,
      @NonNull ProfileSimpleMenuView contactUs, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView fitsSys, @NonNull ConstraintLayout handLayout,
      @NonNull AvatarView imgMineBoyHead, @NonNull ImageView imgMineBoyHeadRight,
      @NonNull IndicatorView indicator, @NonNull View lineTop15, @NonNull ImageView nobleLevelFlag,
      @NonNull TextView profileTitleText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull ProfileSimpleMenuView shouYiLayout,
      @NonNull ConstraintLayout standardBannerLayout, @NonNull TextView svipCallTimeDesc,
      @NonNull ConstraintLayout svipLayout, @NonNull ImageView svipRewardTipsView,
      @NonNull ImageView topImage, @NonNull TextView txtMineBoyCopy,
      @NonNull TextView txtMineBoyFansNum, @NonNull TextView txtMineBoyFeedsNum,
      @NonNull TextView txtMineBoyFollowNum, @NonNull TextView txtMineBoyID,
      @NonNull TextView txtMineBoyNickname, @NonNull TextView txtMineBoyVisitorNum,
      @NonNull View updateView, @NonNull View vMineBoyCopyId, @NonNull View vMineBoyFans,
      @NonNull View vMineBoyFeeds, @NonNull View vMineBoyFollow, @NonNull View vMineBoyVisitor,
      @NonNull TextView vMineBoyVisitorNum, @NonNull ImageView vVisitorUnread,
      @NonNull ImageView vipFlag, @NonNull TextView vipState) {
    // Adding a view to this binding needs matching changes in four places: the field, this
    // parameter list, these assignments, and the argument list at the end of bind.
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.boyTabLayout = boyTabLayout;
    this.conMineBoyBeauty = conMineBoyBeauty;
    this.conMineBoyFollowFans = conMineBoyFollowFans;
    this.conMineBoyHead = conMineBoyHead;
    this.conMineBoyHelp = conMineBoyHelp;
    this.conMineBoyInvite = conMineBoyInvite;
    this.conMineBoyLevel = conMineBoyLevel;
    this.conMineBoyPersonalization = conMineBoyPersonalization;
    this.conMineBoySetting = conMineBoySetting;
    this.conMineBoyShare = conMineBoyShare;
    this.conMineBoyShareIcon = conMineBoyShareIcon;
    this.conMineBoyShareTitle = conMineBoyShareTitle;
    this.conMineBoyShareVal = conMineBoyShareVal;
    this.conMineBoyTop = conMineBoyTop;
    this.conMineBoyWallet = conMineBoyWallet;
    this.conMineBoyWalletIcon = conMineBoyWalletIcon;
    this.conMineBoyWalletTitle = conMineBoyWalletTitle;
    this.conMineBoyWalletVal = conMineBoyWalletVal;
    this.contactUs = contactUs;
    this.contentLayout = contentLayout;
    this.fitsSys = fitsSys;
    this.handLayout = handLayout;
    this.imgMineBoyHead = imgMineBoyHead;
    this.imgMineBoyHeadRight = imgMineBoyHeadRight;
    this.indicator = indicator;
    this.lineTop15 = lineTop15;
    this.nobleLevelFlag = nobleLevelFlag;
    this.profileTitleText = profileTitleText;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.shouYiLayout = shouYiLayout;
    this.standardBannerLayout = standardBannerLayout;
    this.svipCallTimeDesc = svipCallTimeDesc;
    this.svipLayout = svipLayout;
    this.svipRewardTipsView = svipRewardTipsView;
    this.topImage = topImage;
    this.txtMineBoyCopy = txtMineBoyCopy;
    this.txtMineBoyFansNum = txtMineBoyFansNum;
    this.txtMineBoyFeedsNum = txtMineBoyFeedsNum;
    this.txtMineBoyFollowNum = txtMineBoyFollowNum;
    this.txtMineBoyID = txtMineBoyID;
    this.txtMineBoyNickname = txtMineBoyNickname;
    this.txtMineBoyVisitorNum = txtMineBoyVisitorNum;
    this.updateView = updateView;
    this.vMineBoyCopyId = vMineBoyCopyId;
    this.vMineBoyFans = vMineBoyFans;
    this.vMineBoyFeeds = vMineBoyFeeds;
    this.vMineBoyFollow = vMineBoyFollow;
    this.vMineBoyVisitor = vMineBoyVisitor;
    this.vMineBoyVisitorNum = vMineBoyVisitorNum;
    this.vVisitorUnread = vVisitorUnread;
    this.vipFlag = vipFlag;
    this.vipState = vipState;
  }

  /**
   * Returns ConstraintLayout rather than View, a covariant override of ViewBinding.getRoot, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a fresh view tree on every call, so each call yields a distinct binding over distinct
   * views.
   */
  @NonNull
  public static MineBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent, when given,
    // still supplies layout params for the root, and the inflater returns the inflated root itself
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_mine_boy_v2, parent, false);
    // parent is marked nullable but is dereferenced here, so attachToParent true requires a
    // non-null parent; otherwise a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout, not only on one from inflate. Lookups run
   * in a fixed order and stop at the first id with no matching view. Only that first missing view
   * is reported, even if several are absent.
   */
  @NonNull
  public static MineBoyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the return at its end and reaches
    // the throw below. The only normal exit is that return, so no binding is ever built with a
    // null field.
    missingId: {
      id = R.id.bannerViewPager;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Its return type is generic, so the compiler checks the class at this assignment. A view
      // with the right id but a different class raises ClassCastException here instead of being
      // reported as missing.
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.boyTabLayout;
      BoyTabLayout boyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (boyTabLayout == null) {
        break missingId;
      }

      id = R.id.conMineBoyBeauty;
      ProfileSimpleMenuView conMineBoyBeauty = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyBeauty == null) {
        break missingId;
      }

      id = R.id.conMineBoyFollowFans;
      ConstraintLayout conMineBoyFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyFollowFans == null) {
        break missingId;
      }

      id = R.id.conMineBoyHead;
      ConstraintLayout conMineBoyHead = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyHead == null) {
        break missingId;
      }

      id = R.id.conMineBoyHelp;
      ProfileSimpleMenuView conMineBoyHelp = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyHelp == null) {
        break missingId;
      }

      id = R.id.conMineBoyInvite;
      ProfileSimpleMenuView conMineBoyInvite = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyInvite == null) {
        break missingId;
      }

      id = R.id.conMineBoyLevel;
      ProfileSimpleMenuView conMineBoyLevel = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyLevel == null) {
        break missingId;
      }

      id = R.id.conMineBoyPersonalization;
      ProfileSimpleMenuView conMineBoyPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyPersonalization == null) {
        break missingId;
      }

      id = R.id.conMineBoySetting;
      ProfileSimpleMenuView conMineBoySetting = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoySetting == null) {
        break missingId;
      }

      id = R.id.conMineBoyShare;
      ConstraintLayout conMineBoyShare = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyShare == null) {
        break missingId;
      }

      id = R.id.conMineBoyShareIcon;
      ImageView conMineBoyShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyShareIcon == null) {
        break missingId;
      }

      id = R.id.conMineBoyShareTitle;
      TextView conMineBoyShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyShareTitle == null) {
        break missingId;
      }

      id = R.id.conMineBoyShareVal;
      TextView conMineBoyShareVal = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyShareVal == null) {
        break missingId;
      }

      id = R.id.conMineBoyTop;
      ConstraintLayout conMineBoyTop = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyTop == null) {
        break missingId;
      }

      id = R.id.conMineBoyWallet;
      ConstraintLayout conMineBoyWallet = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyWallet == null) {
        break missingId;
      }

      id = R.id.conMineBoyWalletIcon;
      ImageView conMineBoyWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyWalletIcon == null) {
        break missingId;
      }

      id = R.id.conMineBoyWalletTitle;
      TextView conMineBoyWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyWalletTitle == null) {
        break missingId;
      }

      id = R.id.conMineBoyWalletVal;
      TextView conMineBoyWalletVal = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyWalletVal == null) {
        break missingId;
      }

      id = R.id.contactUs;
      ProfileSimpleMenuView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      // The root becomes contentLayout with no lookup and no null check. The cast throws
      // ClassCastException if the root is not a ConstraintLayout. It sits mid-sequence, so a
      // missing id found earlier is reported first, and the lookups after it are never reached.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.handLayout;
      ConstraintLayout handLayout = ViewBindings.findChildViewById(rootView, id);
      if (handLayout == null) {
        break missingId;
      }

      id = R.id.imgMineBoyHead;
      AvatarView imgMineBoyHead = ViewBindings.findChildViewById(rootView, id);
      if (imgMineBoyHead == null) {
        break missingId;
      }

      id = R.id.imgMineBoyHeadRight;
      ImageView imgMineBoyHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (imgMineBoyHeadRight == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lineTop15;
      // View-typed lookups such as this one only test presence, since any view satisfies the
      // assignment.
      View lineTop15 = ViewBindings.findChildViewById(rootView, id);
      if (lineTop15 == null) {
        break missingId;
      }

      id = R.id.nobleLevelFlag;
      ImageView nobleLevelFlag = ViewBindings.findChildViewById(rootView, id);
      if (nobleLevelFlag == null) {
        break missingId;
      }

      id = R.id.profileTitleText;
      TextView profileTitleText = ViewBindings.findChildViewById(rootView, id);
      if (profileTitleText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Same pattern with a library type: a view under this id that is not a SwipeRefreshLayout
      // fails at the cast, before the null check is reached.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shouYiLayout;
      ProfileSimpleMenuView shouYiLayout = ViewBindings.findChildViewById(rootView, id);
      if (shouYiLayout == null) {
        break missingId;
      }

      id = R.id.standardBannerLayout;
      ConstraintLayout standardBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardBannerLayout == null) {
        break missingId;
      }

      id = R.id.svipCallTimeDesc;
      TextView svipCallTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (svipCallTimeDesc == null) {
        break missingId;
      }

      id = R.id.svipLayout;
      ConstraintLayout svipLayout = ViewBindings.findChildViewById(rootView, id);
      if (svipLayout == null) {
        break missingId;
      }

      id = R.id.svipRewardTipsView;
      ImageView svipRewardTipsView = ViewBindings.findChildViewById(rootView, id);
      if (svipRewardTipsView == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.txtMineBoyCopy;
      TextView txtMineBoyCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyCopy == null) {
        break missingId;
      }

      id = R.id.txtMineBoyFansNum;
      TextView txtMineBoyFansNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyFansNum == null) {
        break missingId;
      }

      id = R.id.txtMineBoyFeedsNum;
      TextView txtMineBoyFeedsNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyFeedsNum == null) {
        break missingId;
      }

      id = R.id.txtMineBoyFollowNum;
      TextView txtMineBoyFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyFollowNum == null) {
        break missingId;
      }

      id = R.id.txtMineBoyID;
      TextView txtMineBoyID = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyID == null) {
        break missingId;
      }

      // The TextView lookups from here on only need a TextView or a subclass of it under each id;
      // any such view passes.
      id = R.id.txtMineBoyNickname;
      TextView txtMineBoyNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyNickname == null) {
        break missingId;
      }

      id = R.id.txtMineBoyVisitorNum;
      TextView txtMineBoyVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyVisitorNum == null) {
        break missingId;
      }

      id = R.id.updateView;
      View updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      id = R.id.vMineBoyCopyId;
      View vMineBoyCopyId = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyCopyId == null) {
        break missingId;
      }

      id = R.id.vMineBoyFans;
      View vMineBoyFans = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyFans == null) {
        break missingId;
      }

      id = R.id.vMineBoyFeeds;
      View vMineBoyFeeds = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyFeeds == null) {
        break missingId;
      }

      id = R.id.vMineBoyFollow;
      View vMineBoyFollow = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyFollow == null) {
        break missingId;
      }

      id = R.id.vMineBoyVisitor;
      View vMineBoyVisitor = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyVisitor == null) {
        break missingId;
      }

      id = R.id.vMineBoyVisitorNum;
      TextView vMineBoyVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyVisitorNum == null) {
        break missingId;
      }

      // Only views under the root are searched, so an ImageView with this id elsewhere in the
      // window does not satisfy the lookup.
      id = R.id.vVisitorUnread;
      ImageView vVisitorUnread = ViewBindings.findChildViewById(rootView, id);
      if (vVisitorUnread == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // This is the last lookup, so reaching its null check with a view means every required id
      // was found.
      id = R.id.vipState;
      TextView vipState = ViewBindings.findChildViewById(rootView, id);
      if (vipState == null) {
        break missingId;
      }

      // Passes the root, cast again, for the rootView parameter and the contentLayout local for
      // contentLayout; both name the same object. Arguments are matched by position, and many
      // neighbours share a type, so swapping two TextViews or two ConstraintLayouts here would
      // still compile and would bind the wrong views.
      return new MineBoyBinding((ConstraintLayout) rootView, bannerViewPager, boyTabLayout,
          conMineBoyBeauty, conMineBoyFollowFans, conMineBoyHead, conMineBoyHelp, conMineBoyInvite,
          conMineBoyLevel, conMineBoyPersonalization, conMineBoySetting, conMineBoyShare,
          conMineBoyShareIcon, conMineBoyShareTitle, conMineBoyShareVal, conMineBoyTop,
          conMineBoyWallet, conMineBoyWalletIcon, conMineBoyWalletTitle, conMineBoyWalletVal,
          contactUs, contentLayout, fitsSys, handLayout, imgMineBoyHead, imgMineBoyHeadRight,
          indicator, lineTop15, nobleLevelFlag, profileTitleText, refreshLayout, scrollView,
          shouYiLayout, standardBannerLayout, svipCallTimeDesc, svipLayout, svipRewardTipsView,
          topImage, txtMineBoyCopy, txtMineBoyFansNum, txtMineBoyFeedsNum, txtMineBoyFollowNum,
          txtMineBoyID, txtMineBoyNickname, txtMineBoyVisitorNum, updateView, vMineBoyCopyId,
          vMineBoyFans, vMineBoyFeeds, vMineBoyFollow, vMineBoyVisitor, vMineBoyVisitorNum,
          vVisitorUnread, vipFlag, vipState);
    }
    // Reached only through a break, with id still holding the lookup that failed. For instance, if
    // every lookup before topImage succeeds and topImage fails, id is R.id.topImage, and
    // getResourceName gives a name in the package:type/entry form ending in id/topImage, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, and bind has no path that returns null. A
    // caller that must tolerate an absent view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
