/*
 * Holds typed references to the views of the fragment_mine_girl_v2 layout that the class needs, so
 * callers reach them as fields instead of repeating id lookups. Control runs from inflate, which
 * builds the view tree, to bind, which looks up each required id under the root. bind then either
 * constructs one instance holding all of them or throws, naming the first id it could not find.
 * The constructor only stores what bind hands it, and getRoot returns the layout's top view for
 * the caller to install. Instances keep no other state; each field refers to the view found at
 * bind time.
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
import zyx.unico.sdk.main.home.widgets.ProfileSimpleMenuView;
import zyx.unico.sdk.widgets.AvatarView;
import zyx.unico.sdk.widgets.banner.IndicatorView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and set once in the constructor.
 */
public final class FragmentMineGirlV2Binding implements ViewBinding {
    /**
     * The top view of the inflated layout, returned by getRoot. bind passes the same rootView
     * object here and to rootContainer, so when built by bind the two fields refer to one view.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Found under R.id.bannerViewPager. Like each field below, it is non-null because bind returns
     * nothing until every lookup has succeeded.
     */
    @NonNull
    public final ViewPager bannerViewPager;

    /**
     * Filled from R.id.conMineGirlBeauty. Many field names below differ from their ids, so search
     * bind for the id when matching a field to the layout XML.
     */
    @NonNull
    public final ProfileSimpleMenuView beautyMenu;

    /**
     * Filled from R.id.conMineGirlFollowFans.
     */
    @NonNull
    public final ConstraintLayout followFansLayout;

    /**
     * Filled from R.id.conMineGirlHead; do not confuse it with handLayout, which comes from
     * R.id.handLayout.
     */
    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final ProfileSimpleMenuView helpMenu;

    @NonNull
    public final ProfileSimpleMenuView inviteMenu;

    @NonNull
    public final ProfileSimpleMenuView levelMenu;

    @NonNull
    public final ProfileSimpleMenuView personalizationMenu;

    @NonNull
    public final ConstraintLayout profitLayout;

    @NonNull
    public final ImageView profitIcon;

    @NonNull
    public final TextView profitTitle;

    @NonNull
    public final TextView profitValue;

    /**
     * Filled from R.id.conMineGirlPropMall.
     */
    @NonNull
    public final ProfileSimpleMenuView propMallMenu;

    @NonNull
    public final ProfileSimpleMenuView sayHiMenu;

    @NonNull
    public final ProfileSimpleMenuView settingMenu;

    @NonNull
    public final ConstraintLayout shareLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final TextView shareValue;

    /**
     * Filled from R.id.conMineGirlTop; topImage further down is a separate view found by
     * R.id.topImage.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ProfileSimpleMenuView videoMenu;

    @NonNull
    public final ProfileSimpleMenuView videoPriceMenu;

    @NonNull
    public final ProfileSimpleMenuView walletMenu;

    /**
     * Filled from R.id.contactUs, which does not follow the conMineGirl prefix used by the other
     * menus.
     */
    @NonNull
    public final ProfileSimpleMenuView contactUsMenu;

    /**
     * Same object as root when built by bind, taken by casting rootView rather than by an id
     * lookup, so no missing-id check guards it.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Found by R.id.faceFlag.
     */
    @NonNull
    public final ImageView faceFlagImage;

    /**
     * Found by R.id.fitsSys.
     */
    @NonNull
    public final ImageView fitsSysImage;

    @NonNull
    public final GirlTabLayout girlTabLayout;

    /**
     * Found by R.id.handLayout; both this field and headLayout are ConstraintLayouts, so swapping
     * them would still compile.
     */
    @NonNull
    public final ConstraintLayout handLayout;

    /**
     * Found by R.id.imgMineGirlHead; headRightIcon below comes from R.id.imgMineGirlHeadRight.
     */
    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView headRightIcon;

    /**
     * Found by R.id.indicator.
     */
    @NonNull
    public final IndicatorView indicatorView;

    /**
     * Found by R.id.layAuthV2.
     */
    @NonNull
    public final ProfileSimpleMenuView authMenu;

    /**
     * Declared as plain View, so the layout may use any widget type for this id without a cast
     * failure in bind.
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

    /**
     * Found by R.id.standardBannerLayout, separately from bannerViewPager; bind does not check
     * that one sits inside the other.
     */
    @NonNull
    public final ConstraintLayout standardBannerLayout;

    /**
     * Found by R.id.tabLayout1, not R.id.tabLayout; girlTabLayout is a separate view.
     */
    @NonNull
    public final ConstraintLayout tabLayout;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final TextView fansNumText;

    @NonNull
    public final TextView feedsNumText;

    @NonNull
    public final TextView followNumText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView nicknameText;

    /**
     * Found by R.id.txtMineGirlNicknamnFlag, spelled exactly as the id must appear in the layout.
     */
    @NonNull
    public final TextView nicknameFlagText;

    @NonNull
    public final TextView visitorNumText;

    /**
     * Declared as plain View, so any widget type at this id binds; the same holds for copyIdView,
     * fansView, feedsView, followView and visitorView.
     */
    @NonNull
    public final View updateView;

    @NonNull
    public final View copyIdView;

    @NonNull
    public final View fansView;

    @NonNull
    public final View feedsView;

    @NonNull
    public final View followView;

    @NonNull
    public final View visitorView;

    /**
     * Comes from R.id.vMineGirlVisitorNum, while visitorNumText comes from
     * R.id.txtMineGirlVisitorNum. Both are TextViews, so swapping the ids would compile and bind
     * without error.
     */
    @NonNull
    public final TextView visitorCountText;

    /**
     * Found by R.id.vVisitorUnread.
     */
    @NonNull
    public final ImageView visitorUnreadDot;

    /**
     * Typed as TextView, so bind only requires the view at R.id.vipButton to be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView vipButton;

    @NonNull
    public final ConstraintLayout vipLayout;

    /**
     * Stores each argument unchanged. The parameter order must match the argument order in bind's
     * return statement exactly, because many neighbouring parameters share a type and a swap would
     * compile silently.
     */
    public FragmentMineGirlV2Binding(@NonNull ConstraintLayout root, @NonNull ViewPager bannerViewPager,
            @NonNull ProfileSimpleMenuView beautyMenu, @NonNull ConstraintLayout followFansLayout,
            @NonNull ConstraintLayout headLayout, @NonNull ProfileSimpleMenuView helpMenu,
            @NonNull ProfileSimpleMenuView inviteMenu, @NonNull ProfileSimpleMenuView levelMenu,
            @NonNull ProfileSimpleMenuView personalizationMenu, @NonNull ConstraintLayout profitLayout,
            @NonNull ImageView profitIcon, @NonNull TextView profitTitle, @NonNull TextView profitValue,
            @NonNull ProfileSimpleMenuView propMallMenu, @NonNull ProfileSimpleMenuView sayHiMenu,
            @NonNull ProfileSimpleMenuView settingMenu, @NonNull ConstraintLayout shareLayout,
            @NonNull ImageView shareIcon, @NonNull TextView shareTitle, @NonNull TextView shareValue,
            @NonNull ConstraintLayout topLayout, @NonNull ProfileSimpleMenuView videoMenu,
            @NonNull ProfileSimpleMenuView videoPriceMenu, @NonNull ProfileSimpleMenuView walletMenu,
            @NonNull ProfileSimpleMenuView contactUsMenu, @NonNull ConstraintLayout rootContainer,
            @NonNull ImageView faceFlagImage, @NonNull ImageView fitsSysImage, @NonNull GirlTabLayout girlTabLayout,
            @NonNull ConstraintLayout handLayout, @NonNull AvatarView avatarView, @NonNull ImageView headRightIcon,
            @NonNull IndicatorView indicatorView, @NonNull ProfileSimpleMenuView authMenu, @NonNull View lineTop15,
            @NonNull ImageView nobleLevelFlag, @NonNull TextView profileTitleText,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout standardBannerLayout, @NonNull ConstraintLayout tabLayout,
            @NonNull ImageView topImage, @NonNull TextView copyText, @NonNull TextView fansNumText,
            @NonNull TextView feedsNumText, @NonNull TextView followNumText, @NonNull TextView idText,
            @NonNull TextView nicknameText, @NonNull TextView nicknameFlagText, @NonNull TextView visitorNumText,
            @NonNull View updateView, @NonNull View copyIdView, @NonNull View fansView, @NonNull View feedsView,
            @NonNull View followView, @NonNull View visitorView, @NonNull TextView visitorCountText,
            @NonNull ImageView visitorUnreadDot, @NonNull TextView vipButton, @NonNull ConstraintLayout vipLayout) {
        this.root = root;
        this.bannerViewPager = bannerViewPager;
        this.beautyMenu = beautyMenu;
        this.followFansLayout = followFansLayout;
        this.headLayout = headLayout;
        this.helpMenu = helpMenu;
        this.inviteMenu = inviteMenu;
        this.levelMenu = levelMenu;
        this.personalizationMenu = personalizationMenu;
        this.profitLayout = profitLayout;
        this.profitIcon = profitIcon;
        this.profitTitle = profitTitle;
        this.profitValue = profitValue;
        this.propMallMenu = propMallMenu;
        this.sayHiMenu = sayHiMenu;
        this.settingMenu = settingMenu;
        this.shareLayout = shareLayout;
        this.shareIcon = shareIcon;
        this.shareTitle = shareTitle;
        this.shareValue = shareValue;
        this.topLayout = topLayout;
        this.videoMenu = videoMenu;
        this.videoPriceMenu = videoPriceMenu;
        this.walletMenu = walletMenu;
        this.contactUsMenu = contactUsMenu;
        // From bind this receives the same object as root, both having come from the one rootView.
        this.rootContainer = rootContainer;
        this.faceFlagImage = faceFlagImage;
        this.fitsSysImage = fitsSysImage;
        this.girlTabLayout = girlTabLayout;
        this.handLayout = handLayout;
        this.avatarView = avatarView;
        this.headRightIcon = headRightIcon;
        this.indicatorView = indicatorView;
        this.authMenu = authMenu;
        this.lineTop15 = lineTop15;
        this.nobleLevelFlag = nobleLevelFlag;
        this.profileTitleText = profileTitleText;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.standardBannerLayout = standardBannerLayout;
        this.tabLayout = tabLayout;
        this.topImage = topImage;
        this.copyText = copyText;
        this.fansNumText = fansNumText;
        this.feedsNumText = feedsNumText;
        this.followNumText = followNumText;
        this.idText = idText;
        this.nicknameText = nicknameText;
        this.nicknameFlagText = nicknameFlagText;
        this.visitorNumText = visitorNumText;
        this.updateView = updateView;
        this.copyIdView = copyIdView;
        this.fansView = fansView;
        this.feedsView = feedsView;
        this.followView = followView;
        this.visitorView = visitorView;
        this.visitorCountText = visitorCountText;
        this.visitorUnreadDot = visitorUnreadDot;
        this.vipButton = vipButton;
        this.vipLayout = vipLayout;
    }

    /**
     * Returns the view stored in root, which is the top of the layout rather than the parent it
     * may have been attached to.
     */
    @Override  @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
     * false, because otherwise addView is called on it.
     */
    @NonNull
    public static FragmentMineGirlV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
        // while returning the inflated layout root itself. With true it would return parent, and
        // bind would then be handed the wrong view.
        View root = inflater.inflate(R.layout.fragment_mine_girl_v2, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the returned root pointing at the layout's
            // own top view, which bind needs as its rootView.
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required id, so a layout edit that removes
        // one fails here at inflation rather than later when a field is used.
        return bind(root);
    }

    /**
     * Takes a view already inflated from this layout and resolves every required child. rootView
     * must be a ConstraintLayout, since it is cast twice below.
     */
    @NonNull
    public static FragmentMineGirlV2Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is assigned before each lookup so that, after
        // a break, it names the view that was not found.
        int id;
        // Labeled block: every failed lookup breaks out of it to the error path below, and the
        // only normal exit is the return at its end. The label shares its name with a local
        // variable after the block, which Java allows because labels and variables live in
        // separate namespaces.
        missingId: {
            id = R.id.bannerViewPager;
            // findChildViewById returns null when no view below rootView carries the id. Its
            // generic return type makes the assignment cast to ViewPager, so a view of another
            // type with this id throws ClassCastException instead of breaking.
            ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first miss. If both conMineGirlBeauty
            // and conMineGirlHelp were absent, only conMineGirlBeauty would be reported.
            id = R.id.conMineGirlBeauty;
            ProfileSimpleMenuView beautyMenu = ViewBindings.findChildViewById(rootView, id);
            if (beautyMenu == null) {
                break missingId;
            }

            id = R.id.conMineGirlFollowFans;
            ConstraintLayout followFansLayout = ViewBindings.findChildViewById(rootView, id);
            if (followFansLayout == null) {
                break missingId;
            }

            id = R.id.conMineGirlHead;
            ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.conMineGirlHelp;
            ProfileSimpleMenuView helpMenu = ViewBindings.findChildViewById(rootView, id);
            if (helpMenu == null) {
                break missingId;
            }

            id = R.id.conMineGirlInvite;
            ProfileSimpleMenuView inviteMenu = ViewBindings.findChildViewById(rootView, id);
            if (inviteMenu == null) {
                break missingId;
            }

            id = R.id.conMineGirlLevel;
            ProfileSimpleMenuView levelMenu = ViewBindings.findChildViewById(rootView, id);
            if (levelMenu == null) {
                break missingId;
            }

            id = R.id.conMineGirlPersonalization;
            ProfileSimpleMenuView personalizationMenu = ViewBindings.findChildViewById(rootView, id);
            if (personalizationMenu == null) {
                break missingId;
            }

            id = R.id.conMineGirlProfit;
            ConstraintLayout profitLayout = ViewBindings.findChildViewById(rootView, id);
            if (profitLayout == null) {
                break missingId;
            }

            // These three lookups search from rootView, not profitLayout. The icon, title and
            // value need only exist somewhere in the tree, not inside the profit container.
            id = R.id.conMineGirlProfitIcon;
            ImageView profitIcon = ViewBindings.findChildViewById(rootView, id);
            if (profitIcon == null) {
                break missingId;
            }

            id = R.id.conMineGirlProfitTitle;
            TextView profitTitle = ViewBindings.findChildViewById(rootView, id);
            if (profitTitle == null) {
                break missingId;
            }

            id = R.id.conMineGirlProfitVal;
            TextView profitValue = ViewBindings.findChildViewById(rootView, id);
            if (profitValue == null) {
                break missingId;
            }

            id = R.id.conMineGirlPropMall;
            ProfileSimpleMenuView propMallMenu = ViewBindings.findChildViewById(rootView, id);
            if (propMallMenu == null) {
                break missingId;
            }

            id = R.id.conMineGirlSayHi;
            ProfileSimpleMenuView sayHiMenu = ViewBindings.findChildViewById(rootView, id);
            if (sayHiMenu == null) {
                break missingId;
            }

            id = R.id.conMineGirlSetting;
            ProfileSimpleMenuView settingMenu = ViewBindings.findChildViewById(rootView, id);
            if (settingMenu == null) {
                break missingId;
            }

            id = R.id.conMineGirlShare;
            ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            // As with the profit group, each share part is found from rootView, so moving one out
            // of shareLayout in the layout would still bind.
            id = R.id.conMineGirlShareIcon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.conMineGirlShareTitle;
            TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.conMineGirlShareVal;
            TextView shareValue = ViewBindings.findChildViewById(rootView, id);
            if (shareValue == null) {
                break missingId;
            }

            id = R.id.conMineGirlTop;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.conMineGirlVideo;
            ProfileSimpleMenuView videoMenu = ViewBindings.findChildViewById(rootView, id);
            if (videoMenu == null) {
                break missingId;
            }

            id = R.id.conMineGirlVideoPrice;
            ProfileSimpleMenuView videoPriceMenu = ViewBindings.findChildViewById(rootView, id);
            if (videoPriceMenu == null) {
                break missingId;
            }

            id = R.id.conMineGirlWallet;
            ProfileSimpleMenuView walletMenu = ViewBindings.findChildViewById(rootView, id);
            if (walletMenu == null) {
                break missingId;
            }

            id = R.id.contactUs;
            ProfileSimpleMenuView contactUsMenu = ViewBindings.findChildViewById(rootView, id);
            if (contactUsMenu == null) {
                break missingId;
            }

            // A cast, not a lookup, so it leaves id unchanged and a later miss still reports the
            // right id. A root that is not a ConstraintLayout throws ClassCastException here,
            // after the first 24 lookups have succeeded.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.faceFlag;
            ImageView faceFlagImage = ViewBindings.findChildViewById(rootView, id);
            if (faceFlagImage == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSysImage = ViewBindings.findChildViewById(rootView, id);
            if (fitsSysImage == null) {
                break missingId;
            }

            id = R.id.girlTabLayout;
            GirlTabLayout girlTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (girlTabLayout == null) {
                break missingId;
            }

            id = R.id.handLayout;
            ConstraintLayout handLayout = ViewBindings.findChildViewById(rootView, id);
            if (handLayout == null) {
                break missingId;
            }

            id = R.id.imgMineGirlHead;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.imgMineGirlHeadRight;
            ImageView headRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (headRightIcon == null) {
                break missingId;
            }

            id = R.id.indicator;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.layAuthV2;
            ProfileSimpleMenuView authMenu = ViewBindings.findChildViewById(rootView, id);
            if (authMenu == null) {
                break missingId;
            }

            // Typed as plain View, so only absence, not type, can fail this lookup.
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

            // refreshLayout and scrollView are found like any other child; bind does not check how
            // they are nested in each other.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.standardBannerLayout;
            ConstraintLayout standardBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (standardBannerLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout1;
            ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.topImage;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.txtMineGirlCopy;
            TextView copyText = ViewBindings.findChildViewById(rootView, id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.txtMineGirlFansNum;
            TextView fansNumText = ViewBindings.findChildViewById(rootView, id);
            if (fansNumText == null) {
                break missingId;
            }

            id = R.id.txtMineGirlFeedsNum;
            TextView feedsNumText = ViewBindings.findChildViewById(rootView, id);
            if (feedsNumText == null) {
                break missingId;
            }

            id = R.id.txtMineGirlFollowNum;
            TextView followNumText = ViewBindings.findChildViewById(rootView, id);
            if (followNumText == null) {
                break missingId;
            }

            id = R.id.txtMineGirlID;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.txtMineGirlNickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            // The id keeps the spelling Nicknamn; renaming it in the layout alone would make bind
            // throw at this lookup.
            id = R.id.txtMineGirlNicknamnFlag;
            TextView nicknameFlagText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameFlagText == null) {
                break missingId;
            }

            id = R.id.txtMineGirlVisitorNum;
            TextView visitorNumText = ViewBindings.findChildViewById(rootView, id);
            if (visitorNumText == null) {
                break missingId;
            }

            id = R.id.updateView;
            View updateView = ViewBindings.findChildViewById(rootView, id);
            if (updateView == null) {
                break missingId;
            }

            id = R.id.vMineGirlCopyId;
            View copyIdView = ViewBindings.findChildViewById(rootView, id);
            if (copyIdView == null) {
                break missingId;
            }

            id = R.id.vMineGirlFans;
            View fansView = ViewBindings.findChildViewById(rootView, id);
            if (fansView == null) {
                break missingId;
            }

            id = R.id.vMineGirlFeeds;
            View feedsView = ViewBindings.findChildViewById(rootView, id);
            if (feedsView == null) {
                break missingId;
            }

            id = R.id.vMineGirlFollow;
            View followView = ViewBindings.findChildViewById(rootView, id);
            if (followView == null) {
                break missingId;
            }

            id = R.id.vMineGirlVisitor;
            View visitorView = ViewBindings.findChildViewById(rootView, id);
            if (visitorView == null) {
                break missingId;
            }

            // This id feeds visitorCountText, while the similar txtMineGirlVisitorNum above fed
            // visitorNumText.
            id = R.id.vMineGirlVisitorNum;
            TextView visitorCountText = ViewBindings.findChildViewById(rootView, id);
            if (visitorCountText == null) {
                break missingId;
            }

            id = R.id.vVisitorUnread;
            ImageView visitorUnreadDot = ViewBindings.findChildViewById(rootView, id);
            if (visitorUnreadDot == null) {
                break missingId;
            }

            id = R.id.vipButton;
            TextView vipButton = ViewBindings.findChildViewById(rootView, id);
            if (vipButton == null) {
                break missingId;
            }

            // Last of 58 id lookups; reaching the return below means every one of them found a
            // view.
            id = R.id.vipLayout;
            ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipLayout == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter, giving the same object already passed
            // as rootContainer. The argument order mirrors the constructor's parameter list.
            return new FragmentMineGirlV2Binding((ConstraintLayout) rootView, bannerViewPager, beautyMenu,
                    followFansLayout, headLayout, helpMenu, inviteMenu, levelMenu, personalizationMenu, profitLayout,
                    profitIcon, profitTitle, profitValue, propMallMenu, sayHiMenu, settingMenu, shareLayout, shareIcon,
                    shareTitle, shareValue, topLayout, videoMenu, videoPriceMenu, walletMenu, contactUsMenu,
                    rootContainer, faceFlagImage, fitsSysImage, girlTabLayout, handLayout, avatarView, headRightIcon,
                    indicatorView, authMenu, lineTop15, nobleLevelFlag, profileTitleText, refreshLayout, scrollView,
                    standardBannerLayout, tabLayout, topImage, copyText, fansNumText, feedsNumText, followNumText,
                    idText, nicknameText, nicknameFlagText, visitorNumText, updateView, copyIdView, fansView,
                    feedsView, followView, visitorView, visitorCountText, visitorUnreadDot, vipButton, vipLayout);
        }
        // Reached only through a break. getResourceName turns the saved id into a readable name of
        // the form package:type/entry; for example, a missing R.id.vipLayout yields a name ending
        // in id/vipLayout.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this class catches it, so inflate passes it straight to its caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
