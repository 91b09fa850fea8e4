/*
 * Holds typed references to the views of the sw_fragment_mine_boy_v2 layout, so screen code can
 * use fields instead of repeated findViewById calls. inflate builds the view tree and passes its
 * root to bind. bind looks up each required id under that root in a fixed order, stops at the
 * first id it cannot find and throws NullPointerException naming it, and otherwise hands all the
 * views to the constructor. The resulting object only stores references and keeps no other state.
 * getRoot returns the inflated root, which is also exposed as both rootLayout and container.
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
import zyx.unico.sdk.main.home.widgets.SwProfileSimpleMenuView;
import zyx.unico.sdk.widgets.AvatarView;
import zyx.unico.sdk.widgets.banner.IndicatorView;

public final class MineBoyFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts rootView to ConstraintLayout for it, so a layout whose
   * root is another view type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each field from here on matches the R.id of the same name that bind looks up. Removing that id
   * from the layout still compiles but makes bind throw.
   */
  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final BoyTabLayout boyTabLayout;

  @NonNull
  public final SwProfileSimpleMenuView conMineBoyBeauty;

  @NonNull
  public final ConstraintLayout conMineBoyFollowFans;

  @NonNull
  public final ConstraintLayout conMineBoyHead;

  @NonNull
  public final SwProfileSimpleMenuView conMineBoyHelp;

  @NonNull
  public final SwProfileSimpleMenuView conMineBoyInvite;

  @NonNull
  public final SwProfileSimpleMenuView conMineBoyLevel;

  @NonNull
  public final SwProfileSimpleMenuView conMineBoyPersonalization;

  @NonNull
  public final SwProfileSimpleMenuView conMineBoySetting;

  @NonNull
  public final ConstraintLayout conMineBoyShare;

  @NonNull
  public final TextView conMineBoyShareTitle;

  @NonNull
  public final TextView conMineBoyShareVal;

  @NonNull
  public final ConstraintLayout conMineBoyTop;

  @NonNull
  public final ConstraintLayout conMineBoyWallet;

  @NonNull
  public final TextView conMineBoyWalletTitle;

  @NonNull
  public final TextView conMineBoyWalletVal;

  @NonNull
  public final SwProfileSimpleMenuView contactUs;

  /**
   * Same instance as rootLayout. bind assigns it from rootView itself instead of searching by id,
   * so it is present whenever the root is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ConstraintLayout handLayout;

  @NonNull
  public final AvatarView imgMineBoyHead;

  @NonNull
  public final ImageView imgMineBoyHeadRight;

  @NonNull
  public final IndicatorView indicator;

  /**
   * Declared as plain View, so only View methods are available without a cast. updateView and the
   * View-typed vMineBoy fields work the same way.
   */
  @NonNull
  public final View lineTop15;

  @NonNull
  public final ImageView nobleLevelFlag;

  @NonNull
  public final TextView profileTitleText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwProfileSimpleMenuView shouYiLayout;

  @NonNull
  public final ConstraintLayout standardBannerLayout;

  @NonNull
  public final TextView svipCallTimeDesc;

  @NonNull
  public final ConstraintLayout svipLayout;

  @NonNull
  public final ImageView svipRewardTipsView;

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

  /**
   * A TextView even though it shares the vMineBoy prefix with the plain View fields, so bind needs
   * a TextView-compatible element for this id.
   */
  @NonNull
  public final TextView vMineBoyVisitorNum;

  @NonNull
  public final ImageView vVisitorUnread;

  @NonNull
  public final ImageView vipFlag;

  @NonNull
  public final TextView vipState;

  /**
   * Stores the given views without looking anything up or checking them; bind is the path that
   * guarantees each argument was found. Parameters follow rootLayout and then case-sensitive
   * alphabetical order of id. Many share a type such as TextView or ConstraintLayout, so a call
   * with two of them swapped still compiles but fills the wrong fields.
   */
  public MineBoyFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ViewPager bannerViewPager, @NonNull BoyTabLayout boyTabLayout,
      @NonNull SwProfileSimpleMenuView conMineBoyBeauty,
      @NonNull ConstraintLayout conMineBoyFollowFans, @NonNull ConstraintLayout conMineBoyHead,
      @NonNull SwProfileSimpleMenuView conMineBoyHelp,
      @NonNull SwProfileSimpleMenuView conMineBoyInvite,
      @NonNull SwProfileSimpleMenuView conMineBoyLevel,
      @NonNull SwProfileSimpleMenuView conMineBoyPersonalization,
      @NonNull SwProfileSimpleMenuView conMineBoySetting,
      @NonNull ConstraintLayout conMineBoyShare, @NonNull TextView conMineBoyShareTitle,
      @NonNull TextView conMineBoyShareVal, @NonNull ConstraintLayout conMineBoyTop,
      @NonNull ConstraintLayout conMineBoyWallet, @NonNull TextView conMineBoyWalletTitle,
      @NonNull TextView conMineBoyWalletVal, @NonNull SwProfileSimpleMenuView contactUs,
      @NonNull ConstraintLayout container, @NonNull ImageView fitsSys,
      @NonNull ConstraintLayout handLayout, @NonNull AvatarView imgMineBoyHead,
      @NonNull ImageView imgMineBoyHeadRight, @NonNull IndicatorView indicator,
      @NonNull View lineTop15, @NonNull ImageView nobleLevelFlag,
      @NonNull TextView profileTitleText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull SwProfileSimpleMenuView shouYiLayout,
      @NonNull ConstraintLayout standardBannerLayout, @NonNull TextView svipCallTimeDesc,
      @NonNull ConstraintLayout svipLayout, @NonNull ImageView svipRewardTipsView,
      @NonNull TextView txtMineBoyCopy, @NonNull TextView txtMineBoyFansNum,
      @NonNull TextView txtMineBoyFeedsNum, @NonNull TextView txtMineBoyFollowNum,
      @NonNull TextView txtMineBoyID, @NonNull TextView txtMineBoyNickname,
      @NonNull TextView txtMineBoyVisitorNum, @NonNull View updateView,
      @NonNull View vMineBoyCopyId, @NonNull View vMineBoyFans, @NonNull View vMineBoyFeeds,
      @NonNull View vMineBoyFollow, @NonNull View vMineBoyVisitor,
      @NonNull TextView vMineBoyVisitorNum, @NonNull ImageView vVisitorUnread,
      @NonNull ImageView vipFlag, @NonNull TextView vipState) {
    // Plain field copies. Their order does not matter because nothing reads the fields during
    // construction.
    this.rootLayout = rootLayout;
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
    this.conMineBoyShareTitle = conMineBoyShareTitle;
    this.conMineBoyShareVal = conMineBoyShareVal;
    this.conMineBoyTop = conMineBoyTop;
    this.conMineBoyWallet = conMineBoyWallet;
    this.conMineBoyWalletTitle = conMineBoyWalletTitle;
    this.conMineBoyWalletVal = conMineBoyWalletVal;
    this.contactUs = contactUs;
    this.container = container;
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
   * Returns the view that bind received as rootView, narrowed to ConstraintLayout by the covariant
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with attachToRoot false even when attaching, so inflate returns the layout root
   * itself rather than parent, while a non-null parent still supplies layout params. The root is
   * then added by hand. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static MineBoyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sw_fragment_mine_boy_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. Its lookups search only below root, so they see the same views
    // whether or not root was attached.
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of this layout, or an equivalent tree whose root is a
   * ConstraintLayout. Each lookup assigns id before searching, so when a view is missing, id still
   * holds the id that failed.
   */
  @NonNull
  public static MineBoyFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can read the id that
    // failed.
    int id;
    // The labeled block acts as a forward jump: every break missingId skips the constructor call
    // and lands on the error path. Only the first missing id in lookup order is reported; for
    // example, if both fitsSys and vipState are absent, the message names fitsSys.
    missingId: {
      id = R.id.bannerViewPager;
      // findChildViewById returns null when no descendant has the id. The result is cast to the
      // declared type on assignment, so a view with the right id but an incompatible class throws
      // ClassCastException instead of breaking out.
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.boyTabLayout;
      BoyTabLayout boyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (boyTabLayout == null) {
        break missingId;
      }

      // SwProfileSimpleMenuView lookups rely on the same assignment cast, so the layout must use
      // that class or a subclass for each of these ids.
      id = R.id.conMineBoyBeauty;
      SwProfileSimpleMenuView conMineBoyBeauty = ViewBindings.findChildViewById(rootView, id);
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
      SwProfileSimpleMenuView conMineBoyHelp = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyHelp == null) {
        break missingId;
      }

      id = R.id.conMineBoyInvite;
      SwProfileSimpleMenuView conMineBoyInvite = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyInvite == null) {
        break missingId;
      }

      id = R.id.conMineBoyLevel;
      SwProfileSimpleMenuView conMineBoyLevel = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyLevel == null) {
        break missingId;
      }

      id = R.id.conMineBoyPersonalization;
      SwProfileSimpleMenuView conMineBoyPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyPersonalization == null) {
        break missingId;
      }

      id = R.id.conMineBoySetting;
      SwProfileSimpleMenuView conMineBoySetting = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoySetting == null) {
        break missingId;
      }

      id = R.id.conMineBoyShare;
      ConstraintLayout conMineBoyShare = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyShare == null) {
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
      SwProfileSimpleMenuView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      // The root is taken as container directly, with no id lookup and no null check. If rootView
      // is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view NullPointerException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is not updated by the container step, which causes no problem because no break can
      // happen there; the next lookup sets it again before searching.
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
      // AvatarView likewise has to match the element class used for this id in the layout.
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

      // Looked up as plain View, so any view class with this id is accepted; only the null check
      // can fail.
      id = R.id.lineTop15;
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
      // Found as a descendant of the root rather than being the root, so getRoot still returns the
      // ConstraintLayout and not this refresh container.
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
      SwProfileSimpleMenuView shouYiLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Also typed View, so any element class passes here; only absence of the id makes bind
      // throw.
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

      // Unlike the View-typed vMineBoy lookups around it, this one requires a TextView.
      id = R.id.vMineBoyVisitorNum;
      TextView vMineBoyVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyVisitorNum == null) {
        break missingId;
      }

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

      // Last lookup. Getting past it means every id was found, and the constructor runs with a
      // full set of non-null views.
      id = R.id.vipState;
      TextView vipState = ViewBindings.findChildViewById(rootView, id);
      if (vipState == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout. It is the same instance already stored as
      // container.
      return new MineBoyFragmentBinding((ConstraintLayout) rootView, bannerViewPager, boyTabLayout,
          conMineBoyBeauty, conMineBoyFollowFans, conMineBoyHead, conMineBoyHelp, conMineBoyInvite,
          conMineBoyLevel, conMineBoyPersonalization, conMineBoySetting, conMineBoyShare,
          conMineBoyShareTitle, conMineBoyShareVal, conMineBoyTop, conMineBoyWallet,
          conMineBoyWalletTitle, conMineBoyWalletVal, contactUs, container, fitsSys, handLayout,
          imgMineBoyHead, imgMineBoyHeadRight, indicator, lineTop15, nobleLevelFlag,
          profileTitleText, refreshLayout, scrollView, shouYiLayout, standardBannerLayout,
          svipCallTimeDesc, svipLayout, svipRewardTipsView, txtMineBoyCopy, txtMineBoyFansNum,
          txtMineBoyFeedsNum, txtMineBoyFollowNum, txtMineBoyID, txtMineBoyNickname,
          txtMineBoyVisitorNum, updateView, vMineBoyCopyId, vMineBoyFans, vMineBoyFeeds,
          vMineBoyFollow, vMineBoyVisitor, vMineBoyVisitorNum, vVisitorUnread, vipFlag, vipState);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message; for example, a missing R.id.vipState gives a name
    // ending in id/vipState.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id surfaces as a NullPointerException each time bind runs, not as an inflation
    // error, so a layout edit that renames or deletes any of these ids shows up only here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
