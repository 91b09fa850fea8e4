/*
 * Resolves the views of the user profile layout into one object whose CoordinatorLayout root is
 * returned by getRoot. These range from the app bar, collapsing toolbar and tab strip to the
 * follow control, picture area, voice player and pager. inflate creates that root detached and
 * optionally attaches it, then bind searches the root's descendants for twenty-nine ids in a fixed
 * order. Every id must be present: the first null lookup ends the search and throws a
 * NullPointerException naming that id, so no partly filled binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.profile.userinfo.widgets.UserInfoBottomLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.UserPicturesLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.VoiceFilePlayViewOld;

/**
 * Holds the views of R.layout.fragment_userinfo. Several field names differ from their layout ids,
 * for example imgvBack for imgv_back, fitsSys for fitsSys and tab for tab, so
 * search the layout by the id used in bind, not by the field name.
 */
public final class UserInfoBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Looked up by the lower-case id appbar, while the field is named appBar.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView imgvBack;

    @NonNull
    public final UserInfoBottomLayout userInfoBottomLayout;

    /**
     * The follow container, icon, animated icon and text are each found by their own id. bind
     * resolves them independently rather than through this layout.
     */
    @NonNull
    public final ConstraintLayout layFollow;

    @NonNull
    public final ImageView followIcon;

    @NonNull
    public final ImageView followIconAnim;

    @NonNull
    public final TextView followText;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final TextView userLocation;

    @NonNull
    public final ImageView imgvMore;

    /**
     * Bound from id tvNickname. tvUsername, bound from tv_username, is a separate TextView.
     */
    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final UserPicturesLayout layPictures;

    /**
     * Bound from id layPicturesBottom.
     */
    @NonNull
    public final LinearLayout picturesBottomLayout;

    @NonNull
    public final TextView statusText;

    /**
     * Bound from id laySimpleInfo.
     */
    @NonNull
    public final ConstraintLayout simpleInfoLayout;

    @NonNull
    public final ConstraintLayout layoutSH;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    /**
     * shAvatar, shBg, shBorder and shText are each found by an id of the same name, independently
     * of layoutSH.
     */
    @NonNull
    public final ImageView shAvatar;

    @NonNull
    public final ImageView shBg;

    @NonNull
    public final ImageView shBorder;

    @NonNull
    public final TextView shText;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound from id toolbar_layout.
     */
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Bound from id topPartContent.
     */
    @NonNull
    public final ConstraintLayout topPartLayout;

    /**
     * Bound from id userID.
     */
    @NonNull
    public final TextView userIdText;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Bound from id voiceFilePlay; the field type is VoiceFilePlayViewOld.
     */
    @NonNull
    public final VoiceFilePlayViewOld voiceFilePlayView;

    /**
     * Parameter order differs from the field declaration order and matches the positional call at
     * the end of bind. Many neighbours share a type, such as the four TextViews nicknameText,
     * statusText, tvUsername and userIdText, so reordering arguments compiles but stores views in
     * the wrong fields.
     */
    public UserInfoBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView fitsSys, @NonNull ImageView followIcon,
            @NonNull ImageView followIconAnim, @NonNull TextView followText,
            @NonNull ImageView imgvBack, @NonNull ImageView imgvMore,
            @NonNull ConstraintLayout layFollow, @NonNull UserPicturesLayout layPictures,
            @NonNull LinearLayout picturesBottomLayout, @NonNull ConstraintLayout simpleInfoLayout,
            @NonNull ConstraintLayout layoutSH, @NonNull View line, @NonNull ImageView shAvatar,
            @NonNull ImageView shBg, @NonNull ImageView shBorder, @NonNull TextView shText,
            @NonNull TabLayout tab, @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ConstraintLayout topPartLayout,
            @NonNull TextView nicknameText, @NonNull TextView statusText,
            @NonNull TextView tvUsername, @NonNull TextView userIdText,
            @NonNull UserInfoBottomLayout userInfoBottomLayout, @NonNull TextView userLocation,
            @NonNull ViewPager viewPager, @NonNull VoiceFilePlayViewOld voiceFilePlayView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imgvBack = imgvBack;
        this.userInfoBottomLayout = userInfoBottomLayout;
        this.layFollow = layFollow;
        this.followIcon = followIcon;
        this.followIconAnim = followIconAnim;
        this.followText = followText;
        this.fitsSys = fitsSys;
        this.userLocation = userLocation;
        this.imgvMore = imgvMore;
        this.nicknameText = nicknameText;
        this.layPictures = layPictures;
        this.picturesBottomLayout = picturesBottomLayout;
        this.statusText = statusText;
        this.simpleInfoLayout = simpleInfoLayout;
        this.layoutSH = layoutSH;
        this.line = line;
        this.shAvatar = shAvatar;
        this.shBg = shBg;
        this.shBorder = shBorder;
        this.shText = shText;
        this.tab = tab;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.topPartLayout = topPartLayout;
        this.userIdText = userIdText;
        this.tvUsername = tvUsername;
        this.viewPager = viewPager;
        this.voiceFilePlayView = voiceFilePlayView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout params. The root is added to parent
        // only when attachToParent is true, and a null parent with true fails at addView.
        View root = inflater.inflate(R.layout.fragment_userinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoBinding2 bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the id that came back null,
        // which the throw at the end turns into a name.
        int id;
        missingId: {
            // The search starts with the app bar and stops at the first null. A layout missing
            // both appbar and tab therefore reports only appbar.
            id = R.id.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.followIcon;
            ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
            if (followIcon == null) {
                break missingId;
            }

            id = R.id.followIconAnim;
            ImageView followIconAnim = ViewBindings.findChildViewById(rootView, id);
            if (followIconAnim == null) {
                break missingId;
            }

            id = R.id.followText;
            TextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            // This id, like imgv_more, toolbar_layout, tv_status and tv_username, keeps
            // underscores in the layout, while its field uses camel case.
            id = R.id.imgv_back;
            ImageView imgvBack = ViewBindings.findChildViewById(rootView, id);
            if (imgvBack == null) {
                break missingId;
            }

            id = R.id.imgv_more;
            ImageView imgvMore = ViewBindings.findChildViewById(rootView, id);
            if (imgvMore == null) {
                break missingId;
            }

            id = R.id.layFollow;
            ConstraintLayout layFollow = ViewBindings.findChildViewById(rootView, id);
            if (layFollow == null) {
                break missingId;
            }

            id = R.id.layPictures;
            UserPicturesLayout layPictures = ViewBindings.findChildViewById(rootView, id);
            if (layPictures == null) {
                break missingId;
            }

            id = R.id.layPicturesBottom;
            LinearLayout picturesBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (picturesBottomLayout == null) {
                break missingId;
            }

            id = R.id.laySimpleInfo;
            ConstraintLayout simpleInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (simpleInfoLayout == null) {
                break missingId;
            }

            id = R.id.layoutSH;
            ConstraintLayout layoutSH = ViewBindings.findChildViewById(rootView, id);
            if (layoutSH == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.shAvatar;
            ImageView shAvatar = ViewBindings.findChildViewById(rootView, id);
            if (shAvatar == null) {
                break missingId;
            }

            id = R.id.shBg;
            ImageView shBg = ViewBindings.findChildViewById(rootView, id);
            if (shBg == null) {
                break missingId;
            }

            id = R.id.shBorder;
            ImageView shBorder = ViewBindings.findChildViewById(rootView, id);
            if (shBorder == null) {
                break missingId;
            }

            id = R.id.shText;
            TextView shText = ViewBindings.findChildViewById(rootView, id);
            if (shText == null) {
                break missingId;
            }

            id = R.id.tab;
            // findChildViewById returns a generic type that is cast to the declared class on
            // assignment. An id found on a view of another class fails here with
            // ClassCastException instead of the missing-view message.
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.topPartContent;
            ConstraintLayout topPartLayout = ViewBindings.findChildViewById(rootView, id);
            if (topPartLayout == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // The id is userID with upper-case letters, while the field is userIdText.
            id = R.id.userID;
            TextView userIdText = ViewBindings.findChildViewById(rootView, id);
            if (userIdText == null) {
                break missingId;
            }

            id = R.id.userInfoBottomLayout;
            UserInfoBottomLayout userInfoBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoBottomLayout == null) {
                break missingId;
            }

            id = R.id.userLocation;
            TextView userLocation = ViewBindings.findChildViewById(rootView, id);
            if (userLocation == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.voiceFilePlay;
            VoiceFilePlayViewOld voiceFilePlayView = ViewBindings.findChildViewById(rootView, id);
            if (voiceFilePlayView == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all twenty-nine children are found,
            // and the arguments follow the constructor's parameter order, not the field order.
            return new UserInfoBinding2((CoordinatorLayout) rootView, appBar, fitsSys,
                    followIcon, followIconAnim, followText, imgvBack, imgvMore, layFollow,
                    layPictures, picturesBottomLayout, simpleInfoLayout, layoutSH, line, shAvatar,
                    shBg, shBorder, shText, tab, toolbar, toolbarLayout, topPartLayout,
                    nicknameText, statusText, tvUsername, userIdText, userInfoBottomLayout,
                    userLocation, viewPager, voiceFilePlayView);
        }
        // Converts the failing id to its package:type/entry name so the exception identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
