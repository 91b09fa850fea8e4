/*
 * Holds typed references to the views of the sw_fragment_mine_girl_v2 layout, so callers can reach
 * each one without searching the tree again. inflate builds the view tree from that layout and
 * hands its root to bind. bind finds each required descendant by id in a fixed order, casts it to
 * its declared type, and passes them all in order to the constructor, which only stores them in
 * final fields. Nothing is looked up again after construction, so each field points at the same
 * view for the binding's whole life. If any required id is absent, bind throws instead of
 * returning a partly filled binding.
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
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.home.widgets.GirlTabLayout;
import zyx.unico.sdk.main.home.widgets.SwProfileSimpleMenuView;
import zyx.unico.sdk.widgets.AvatarView;
import zyx.unico.sdk.widgets.banner.IndicatorView;

/**
 * Implements ViewBinding, whose only method getRoot is narrowed here to return ConstraintLayout
 * instead of View. The class is final and has no setters, so the references it holds never change
 * once bind returns, although the views themselves stay mutable.
 */
public final class MineGirlBinding implements ViewBinding {

    /**
     * The same object as rootContainer when built through bind. It is the view returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager bannerViewPager;

    /**
     * Each SwProfileSimpleMenuView field is filled by a cast in bind. A view that has the right id
     * but a different class raises ClassCastException there, not the missing-view
     * NullPointerException, so changing a view's class in the layout also means changing its type
     * here, in the constructor and in bind.
     */
    @NonNull
    public final SwProfileSimpleMenuView conMineGirlBeauty;

    @NonNull
    public final ConstraintLayout conMineGirlFollowFans;

    @NonNull
    public final ConstraintLayout conMineGirlHead;

    @NonNull
    public final SwProfileSimpleMenuView conMineGirlHelp;

    @NonNull
    public final SwProfileSimpleMenuView conMineGirlInvite;

    @NonNull
    public final SwProfileSimpleMenuView conMineGirlLevel;

    @NonNull
    public final SwProfileSimpleMenuView conMineGirlPersonalization;

    @NonNull
    public final ConstraintLayout conMineGirlProfit;

    @NonNull
    public final TextView conMineGirlProfitTitle;

    @NonNull
    public final TextView conMineGirlProfitVal;

    @NonNull
    public final SwProfileSimpleMenuView conMineGirlPropMall;

    @NonNull
    public final SwProfileSimpleMenuView conMineGirlSayHi;

    @NonNull
    public final SwProfileSimpleMenuView conMineGirlSetting;

    @NonNull
    public final ConstraintLayout conMineGirlShare;

    @NonNull
    public final TextView conMineGirlShareTitle;

    @NonNull
    public final TextView conMineGirlShareVal;

    @NonNull
    public final ConstraintLayout conMineGirlTop;

    @NonNull
    public final SwProfileSimpleMenuView conMineGirlVideo;

    @NonNull
    public final SwProfileSimpleMenuView conMineGirlVideoPrice;

    @NonNull
    public final SwProfileSimpleMenuView conMineGirlWallet;

    @NonNull
    public final SwProfileSimpleMenuView contactUs;

    /**
     * bind takes this from its rootView argument rather than from an id search, because the child
     * search never looks at the root's own id. Nothing in the constructor forces it to match root,
     * so a direct constructor call may pass two different layouts.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ImageView faceFlag;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final GirlTabLayout girlTabLayout;

    @NonNull
    public final ConstraintLayout handLayout;

    @NonNull
    public final AvatarView imgMineGirlHead;

    @NonNull
    public final ImageView imgMineGirlHeadRight;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final SwProfileSimpleMenuView layAuthV2;

    /**
     * Declared as plain View, so bind does no cast and any view class carrying this id is
     * accepted. The same holds for updateView and for every vMineGirl field except
     * vMineGirlVisitorNum.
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
    public final ConstraintLayout standardBannerLayout;

    @NonNull
    public final ConstraintLayout tabLayout1;

    @NonNull
    public final TextView txtMineGirlCopy;

    @NonNull
    public final TextView txtMineGirlFansNum;

    @NonNull
    public final TextView txtMineGirlFeedsNum;

    @NonNull
    public final TextView txtMineGirlFollowNum;

    @NonNull
    public final TextView txtMineGirlID;

    @NonNull
    public final TextView txtMineGirlNickname;

    @NonNull
    public final TextView txtMineGirlNicknamnFlag;

    @NonNull
    public final TextView txtMineGirlVisitorNum;

    @NonNull
    public final View updateView;

    @NonNull
    public final View vMineGirlCopyId;

    @NonNull
    public final View vMineGirlFans;

    @NonNull
    public final View vMineGirlFeeds;

    @NonNull
    public final View vMineGirlFollow;

    @NonNull
    public final View vMineGirlVisitor;

    /**
     * Unlike the other vMineGirl fields, this one is typed TextView. bind therefore casts it and
     * fails with ClassCastException if the id belongs to a view of another class.
     */
    @NonNull
    public final TextView vMineGirlVisitorNum;

    @NonNull
    public final ImageView vVisitorUnread;

    @NonNull
    public final TextView vipButton;

    @NonNull
    public final ConstraintLayout vipLayout;

    public MineGirlBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager bannerViewPager,
            @NonNull SwProfileSimpleMenuView conMineGirlBeauty,
            @NonNull ConstraintLayout conMineGirlFollowFans,
            @NonNull ConstraintLayout conMineGirlHead,
            @NonNull SwProfileSimpleMenuView conMineGirlHelp,
            @NonNull SwProfileSimpleMenuView conMineGirlInvite,
            @NonNull SwProfileSimpleMenuView conMineGirlLevel,
            @NonNull SwProfileSimpleMenuView conMineGirlPersonalization,
            @NonNull ConstraintLayout conMineGirlProfit, @NonNull TextView conMineGirlProfitTitle,
            @NonNull TextView conMineGirlProfitVal,
            @NonNull SwProfileSimpleMenuView conMineGirlPropMall,
            @NonNull SwProfileSimpleMenuView conMineGirlSayHi,
            @NonNull SwProfileSimpleMenuView conMineGirlSetting,
            @NonNull ConstraintLayout conMineGirlShare, @NonNull TextView conMineGirlShareTitle,
            @NonNull TextView conMineGirlShareVal, @NonNull ConstraintLayout conMineGirlTop,
            @NonNull SwProfileSimpleMenuView conMineGirlVideo,
            @NonNull SwProfileSimpleMenuView conMineGirlVideoPrice,
            @NonNull SwProfileSimpleMenuView conMineGirlWallet,
            @NonNull SwProfileSimpleMenuView contactUs, @NonNull ConstraintLayout rootContainer,
            @NonNull ImageView faceFlag, @NonNull ImageView fitsSys,
            @NonNull GirlTabLayout girlTabLayout, @NonNull ConstraintLayout handLayout,
            @NonNull AvatarView imgMineGirlHead, @NonNull ImageView imgMineGirlHeadRight,
            @NonNull IndicatorView indicator, @NonNull SwProfileSimpleMenuView layAuthV2,
            @NonNull View lineTop15, @NonNull ImageView nobleLevelFlag,
            @NonNull TextView profileTitleText, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout standardBannerLayout,
            @NonNull ConstraintLayout tabLayout1, @NonNull TextView txtMineGirlCopy,
            @NonNull TextView txtMineGirlFansNum, @NonNull TextView txtMineGirlFeedsNum,
            @NonNull TextView txtMineGirlFollowNum, @NonNull TextView txtMineGirlID,
            @NonNull TextView txtMineGirlNickname, @NonNull TextView txtMineGirlNicknamnFlag,
            @NonNull TextView txtMineGirlVisitorNum, @NonNull View updateView,
            @NonNull View vMineGirlCopyId, @NonNull View vMineGirlFans, @NonNull View vMineGirlFeeds,
            @NonNull View vMineGirlFollow, @NonNull View vMineGirlVisitor,
            @NonNull TextView vMineGirlVisitorNum, @NonNull ImageView vVisitorUnread,
            @NonNull TextView vipButton, @NonNull ConstraintLayout vipLayout) {
        // The first parameter goes to root, the field getRoot returns. In bind the same object is
        // also passed later as rootContainer.
        this.root = rootView;
        this.bannerViewPager = bannerViewPager;
        this.conMineGirlBeauty = conMineGirlBeauty;
        this.conMineGirlFollowFans = conMineGirlFollowFans;
        this.conMineGirlHead = conMineGirlHead;
        this.conMineGirlHelp = conMineGirlHelp;
        this.conMineGirlInvite = conMineGirlInvite;
        this.conMineGirlLevel = conMineGirlLevel;
        this.conMineGirlPersonalization = conMineGirlPersonalization;
        this.conMineGirlProfit = conMineGirlProfit;
        this.conMineGirlProfitTitle = conMineGirlProfitTitle;
        this.conMineGirlProfitVal = conMineGirlProfitVal;
        this.conMineGirlPropMall = conMineGirlPropMall;
        this.conMineGirlSayHi = conMineGirlSayHi;
        this.conMineGirlSetting = conMineGirlSetting;
        this.conMineGirlShare = conMineGirlShare;
        this.conMineGirlShareTitle = conMineGirlShareTitle;
        this.conMineGirlShareVal = conMineGirlShareVal;
        this.conMineGirlTop = conMineGirlTop;
        this.conMineGirlVideo = conMineGirlVideo;
        this.conMineGirlVideoPrice = conMineGirlVideoPrice;
        this.conMineGirlWallet = conMineGirlWallet;
        this.contactUs = contactUs;
        this.rootContainer = rootContainer;
        this.faceFlag = faceFlag;
        this.fitsSys = fitsSys;
        this.girlTabLayout = girlTabLayout;
        this.handLayout = handLayout;
        this.imgMineGirlHead = imgMineGirlHead;
        this.imgMineGirlHeadRight = imgMineGirlHeadRight;
        this.indicator = indicator;
        this.layAuthV2 = layAuthV2;
        this.lineTop15 = lineTop15;
        this.nobleLevelFlag = nobleLevelFlag;
        this.profileTitleText = profileTitleText;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.standardBannerLayout = standardBannerLayout;
        this.tabLayout1 = tabLayout1;
        this.txtMineGirlCopy = txtMineGirlCopy;
        this.txtMineGirlFansNum = txtMineGirlFansNum;
        this.txtMineGirlFeedsNum = txtMineGirlFeedsNum;
        this.txtMineGirlFollowNum = txtMineGirlFollowNum;
        this.txtMineGirlID = txtMineGirlID;
        this.txtMineGirlNickname = txtMineGirlNickname;
        this.txtMineGirlNicknamnFlag = txtMineGirlNicknamnFlag;
        this.txtMineGirlVisitorNum = txtMineGirlVisitorNum;
        this.updateView = updateView;
        this.vMineGirlCopyId = vMineGirlCopyId;
        this.vMineGirlFans = vMineGirlFans;
        this.vMineGirlFeeds = vMineGirlFeeds;
        this.vMineGirlFollow = vMineGirlFollow;
        this.vMineGirlVisitor = vMineGirlVisitor;
        this.vMineGirlVisitorNum = vMineGirlVisitorNum;
        this.vVisitorUnread = vVisitorUnread;
        this.vipButton = vipButton;
        this.vipLayout = vipLayout;
    }

    /**
     * Covariant return type: ConstraintLayout narrows ViewBinding's View, so a caller holding a
     * MineGirlBinding gets the layout type without a cast. It returns root, not rootContainer;
     * under bind the two are the same object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false. When attachToParent is true,
     * parent.addView is called on it and a null parent throws NullPointerException before bind
     * runs.
     */
    @NonNull
    public static MineGirlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the layout's own root
        // rather than parent. A non-null parent still lets the root's layout attributes become
        // LayoutParams suited to that parent type, which a null parent would not provide.
        View root = inflater.inflate(R.layout.sw_fragment_mine_girl_v2, parent, false);
        // Attachment happens before bind. If bind then throws because a view is missing, the
        // inflated root has already been added to parent and stays there.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same id lookups serve a view tree inflated elsewhere, which is why bind is public
        // and callable on its own.
        return bind(root);
    }

    /**
     * rootView must itself be a ConstraintLayout, since it is cast after the lookups. It must also
     * contain every listed id among its descendants. Each call builds a new binding, so two calls
     * on one tree give two objects that refer to the same views.
     */
    @NonNull
    public static MineGirlBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it therefore names the first
        // lookup that failed, and the error code below reads it.
        int id;
        // A labeled block: every failed lookup runs break missingId, which jumps past the return
        // to the error code after the block. The return inside is reached only when all lookups
        // succeed, so no partly filled binding escapes.
        missingId: {
            id = R.id.bannerViewPager;
            // ViewBindings.findChildViewById searches only rootView's children and their
            // descendants, not rootView itself, and returns null when rootView is not a ViewGroup.
            // In that case this first check already fails, and the error names bannerViewPager.
            ViewPager bannerViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
            }

            id = R.id.conMineGirlBeauty;
            SwProfileSimpleMenuView conMineGirlBeauty = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlBeauty == null) {
                break missingId;
            }

            id = R.id.conMineGirlFollowFans;
            ConstraintLayout conMineGirlFollowFans = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlFollowFans == null) {
                break missingId;
            }

            id = R.id.conMineGirlHead;
            ConstraintLayout conMineGirlHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlHead == null) {
                break missingId;
            }

            id = R.id.conMineGirlHelp;
            SwProfileSimpleMenuView conMineGirlHelp = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlHelp == null) {
                break missingId;
            }

            id = R.id.conMineGirlInvite;
            SwProfileSimpleMenuView conMineGirlInvite = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlInvite == null) {
                break missingId;
            }

            id = R.id.conMineGirlLevel;
            SwProfileSimpleMenuView conMineGirlLevel = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlLevel == null) {
                break missingId;
            }

            id = R.id.conMineGirlPersonalization;
            SwProfileSimpleMenuView conMineGirlPersonalization = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlPersonalization == null) {
                break missingId;
            }

            id = R.id.conMineGirlProfit;
            ConstraintLayout conMineGirlProfit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlProfit == null) {
                break missingId;
            }

            id = R.id.conMineGirlProfitTitle;
            TextView conMineGirlProfitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlProfitTitle == null) {
                break missingId;
            }

            id = R.id.conMineGirlProfitVal;
            TextView conMineGirlProfitVal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlProfitVal == null) {
                break missingId;
            }

            id = R.id.conMineGirlPropMall;
            SwProfileSimpleMenuView conMineGirlPropMall = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlPropMall == null) {
                break missingId;
            }

            id = R.id.conMineGirlSayHi;
            SwProfileSimpleMenuView conMineGirlSayHi = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlSayHi == null) {
                break missingId;
            }

            id = R.id.conMineGirlSetting;
            SwProfileSimpleMenuView conMineGirlSetting = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlSetting == null) {
                break missingId;
            }

            id = R.id.conMineGirlShare;
            ConstraintLayout conMineGirlShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlShare == null) {
                break missingId;
            }

            id = R.id.conMineGirlShareTitle;
            TextView conMineGirlShareTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlShareTitle == null) {
                break missingId;
            }

            id = R.id.conMineGirlShareVal;
            TextView conMineGirlShareVal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlShareVal == null) {
                break missingId;
            }

            id = R.id.conMineGirlTop;
            ConstraintLayout conMineGirlTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlTop == null) {
                break missingId;
            }

            id = R.id.conMineGirlVideo;
            SwProfileSimpleMenuView conMineGirlVideo = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlVideo == null) {
                break missingId;
            }

            id = R.id.conMineGirlVideoPrice;
            SwProfileSimpleMenuView conMineGirlVideoPrice = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlVideoPrice == null) {
                break missingId;
            }

            id = R.id.conMineGirlWallet;
            SwProfileSimpleMenuView conMineGirlWallet = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (conMineGirlWallet == null) {
                break missingId;
            }

            id = R.id.contactUs;
            SwProfileSimpleMenuView contactUs = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (contactUs == null) {
                break missingId;
            }

            // The root is taken by cast, not by id, because findChildViewById never examines
            // rootView. A rootView that is not a ConstraintLayout throws ClassCastException here,
            // but only after every lookup above has succeeded.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            // Lookups run in a fixed order and stop at the first null, so when several ids are
            // missing only the earliest is reported. For example, with both faceFlag and vipLayout
            // absent, the block exits here and id still holds faceFlag's value, so vipLayout is
            // never checked.
            id = R.id.faceFlag;
            ImageView faceFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (faceFlag == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.girlTabLayout;
            GirlTabLayout girlTabLayout = (GirlTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (girlTabLayout == null) {
                break missingId;
            }

            id = R.id.handLayout;
            ConstraintLayout handLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (handLayout == null) {
                break missingId;
            }

            id = R.id.imgMineGirlHead;
            AvatarView imgMineGirlHead = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (imgMineGirlHead == null) {
                break missingId;
            }

            id = R.id.imgMineGirlHeadRight;
            ImageView imgMineGirlHeadRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMineGirlHeadRight == null) {
                break missingId;
            }

            id = R.id.indicator;
            IndicatorView indicator = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.layAuthV2;
            SwProfileSimpleMenuView layAuthV2 = (SwProfileSimpleMenuView) ViewBindings.findChildViewById(rootView, id);
            if (layAuthV2 == null) {
                break missingId;
            }

            id = R.id.lineTop15;
            // No cast, matching the plain View field. Only null is checked, so a hidden or
            // zero-size view with this id still passes.
            View lineTop15 = ViewBindings.findChildViewById(rootView, id);
            if (lineTop15 == null) {
                break missingId;
            }

            id = R.id.nobleLevelFlag;
            ImageView nobleLevelFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nobleLevelFlag == null) {
                break missingId;
            }

            id = R.id.profileTitleText;
            TextView profileTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (profileTitleText == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.standardBannerLayout;
            ConstraintLayout standardBannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (standardBannerLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout1;
            ConstraintLayout tabLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout1 == null) {
                break missingId;
            }

            id = R.id.txtMineGirlCopy;
            TextView txtMineGirlCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMineGirlCopy == null) {
                break missingId;
            }

            id = R.id.txtMineGirlFansNum;
            TextView txtMineGirlFansNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMineGirlFansNum == null) {
                break missingId;
            }

            id = R.id.txtMineGirlFeedsNum;
            TextView txtMineGirlFeedsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMineGirlFeedsNum == null) {
                break missingId;
            }

            id = R.id.txtMineGirlFollowNum;
            TextView txtMineGirlFollowNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMineGirlFollowNum == null) {
                break missingId;
            }

            id = R.id.txtMineGirlID;
            TextView txtMineGirlID = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMineGirlID == null) {
                break missingId;
            }

            id = R.id.txtMineGirlNickname;
            TextView txtMineGirlNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMineGirlNickname == null) {
                break missingId;
            }

            id = R.id.txtMineGirlNicknamnFlag;
            TextView txtMineGirlNicknamnFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMineGirlNicknamnFlag == null) {
                break missingId;
            }

            id = R.id.txtMineGirlVisitorNum;
            // This id is separate from vMineGirlVisitorNum, looked up further down. Both must be
            // present, and each fills its own TextView field.
            TextView txtMineGirlVisitorNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMineGirlVisitorNum == null) {
                break missingId;
            }

            id = R.id.updateView;
            // Like lineTop15, updateView is kept as a plain View and passes whatever class carries
            // the id.
            View updateView = ViewBindings.findChildViewById(rootView, id);
            if (updateView == null) {
                break missingId;
            }

            id = R.id.vMineGirlCopyId;
            View vMineGirlCopyId = ViewBindings.findChildViewById(rootView, id);
            if (vMineGirlCopyId == null) {
                break missingId;
            }

            id = R.id.vMineGirlFans;
            View vMineGirlFans = ViewBindings.findChildViewById(rootView, id);
            if (vMineGirlFans == null) {
                break missingId;
            }

            id = R.id.vMineGirlFeeds;
            View vMineGirlFeeds = ViewBindings.findChildViewById(rootView, id);
            if (vMineGirlFeeds == null) {
                break missingId;
            }

            id = R.id.vMineGirlFollow;
            View vMineGirlFollow = ViewBindings.findChildViewById(rootView, id);
            if (vMineGirlFollow == null) {
                break missingId;
            }

            id = R.id.vMineGirlVisitor;
            View vMineGirlVisitor = ViewBindings.findChildViewById(rootView, id);
            if (vMineGirlVisitor == null) {
                break missingId;
            }

            id = R.id.vMineGirlVisitorNum;
            TextView vMineGirlVisitorNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vMineGirlVisitorNum == null) {
                break missingId;
            }

            id = R.id.vVisitorUnread;
            ImageView vVisitorUnread = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vVisitorUnread == null) {
                break missingId;
            }

            id = R.id.vipButton;
            TextView vipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vipButton == null) {
                break missingId;
            }

            id = R.id.vipLayout;
            // The last lookup. Passing this check means every required id was found and cast, so
            // construction below cannot hit a missing view.
            ConstraintLayout vipLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (vipLayout == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, while rootContainer, the same object,
            // goes after contactUs. This follows the constructor's parameter order, which must
            // match exactly because many neighbouring arguments share a type.
            return new MineGirlBinding((ConstraintLayout) rootView, bannerViewPager,
                    conMineGirlBeauty, conMineGirlFollowFans, conMineGirlHead, conMineGirlHelp,
                    conMineGirlInvite, conMineGirlLevel, conMineGirlPersonalization,
                    conMineGirlProfit, conMineGirlProfitTitle, conMineGirlProfitVal,
                    conMineGirlPropMall, conMineGirlSayHi, conMineGirlSetting, conMineGirlShare,
                    conMineGirlShareTitle, conMineGirlShareVal, conMineGirlTop, conMineGirlVideo,
                    conMineGirlVideoPrice, conMineGirlWallet, contactUs, rootContainer, faceFlag,
                    fitsSys, girlTabLayout, handLayout, imgMineGirlHead, imgMineGirlHeadRight,
                    indicator, layAuthV2, lineTop15, nobleLevelFlag, profileTitleText, refreshLayout,
                    scrollView, standardBannerLayout, tabLayout1, txtMineGirlCopy, txtMineGirlFansNum,
                    txtMineGirlFeedsNum, txtMineGirlFollowNum, txtMineGirlID, txtMineGirlNickname,
                    txtMineGirlNicknamnFlag, txtMineGirlVisitorNum, updateView, vMineGirlCopyId,
                    vMineGirlFans, vMineGirlFeeds, vMineGirlFollow, vMineGirlVisitor,
                    vMineGirlVisitorNum, vVisitorUnread, vipButton, vipLayout);
        }
        // getResourceName yields the full "package:type/entry" name. For example, a missing
        // vipLayout produces "Missing required view with ID: com.quaratia.xiaohuanle:id/vipLayout". An
        // id unknown to these resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so bind never returns null and its @NonNull result
        // holds. Code that may be handed an incomplete layout has to catch it, or it propagates
        // out of inflate as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
