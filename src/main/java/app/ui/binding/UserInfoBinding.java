/*
 * Binds the sw_fragment_userinfo layout, rooted at a CoordinatorLayout, to 28 typed child-view
 * fields. inflate creates the tree detached, adds it to the parent when asked, and passes the new
 * root to bind. bind looks up every child id in a fixed sequence. It stops at the first one not
 * found and throws a NullPointerException that names its resource. Only when all are present does
 * it cast the root and call the constructor. Several fields have names that differ from their
 * layout ids, so match the lookup id, not the field name, against the XML.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.profile.userinfo.widgets.UserInfoBottomLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.UserPicturesLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.VoiceFilePlayViewOld;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Looked up by the id appbar, all lowercase.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final TextView followText;

  /**
   * Looked up by the id imgv_back; imgvMore below uses imgv_more.
   */
  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final ImageView imgvMore;

  @NonNull
  public final ConstraintLayout layFollow;

  @NonNull
  public final UserPicturesLayout layPictures;

  @NonNull
  public final LinearLayout layPicturesBottom;

  @NonNull
  public final ConstraintLayout laySimpleInfo;

  @NonNull
  public final ConstraintLayout layoutSH;

  @NonNull
  public final View line;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ImageView shAvatar;

  @NonNull
  public final ImageView shBg;

  @NonNull
  public final ImageView shBorder;

  @NonNull
  public final TextView shText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up by the id toolbar_layout.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout topPartContent;

  /**
   * Looked up by the id tvNickname, not by an id called nickname.
   */
  @NonNull
  public final TextView nickname;

  /**
   * Looked up by the id tv_status.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvUsername;

  /**
   * Looked up by the id userID, with a capital ID.
   */
  @NonNull
  public final TextView userId;

  @NonNull
  public final UserInfoBottomLayout userInfoBottomLayout;

  @NonNull
  public final TextView userLocation;

  /**
   * Typed as FrameLayout, so the view with id viewPager must be a FrameLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout viewPager;

  /**
   * The layout must declare exactly this class or a subclass under the id voiceFilePlay, or the
   * lookup's cast fails.
   */
  @NonNull
  public final VoiceFilePlayViewOld voiceFilePlay;

  /**
   * Parameters are positional, in the same order as the fields, and many neighbours share a type.
   * For example, shAvatar, shBg and shBorder are all ImageView, and nickname, status, tvUsername
   * and userId are all TextView. Swapping two such arguments still compiles but wires the wrong
   * views.
   */
  public UserInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView fitsSys, @NonNull ImageView followIcon, @NonNull TextView followText,
      @NonNull ImageView imgvBack, @NonNull ImageView imgvMore,
      @NonNull ConstraintLayout layFollow, @NonNull UserPicturesLayout layPictures,
      @NonNull LinearLayout layPicturesBottom, @NonNull ConstraintLayout laySimpleInfo,
      @NonNull ConstraintLayout layoutSH, @NonNull View line, @NonNull View loadingView,
      @NonNull ImageView shAvatar, @NonNull ImageView shBg, @NonNull ImageView shBorder,
      @NonNull TextView shText, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ConstraintLayout topPartContent,
      @NonNull TextView nickname, @NonNull TextView status, @NonNull TextView tvUsername,
      @NonNull TextView userId, @NonNull UserInfoBottomLayout userInfoBottomLayout,
      @NonNull TextView userLocation, @NonNull FrameLayout viewPager,
      @NonNull VoiceFilePlayViewOld voiceFilePlay) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fitsSys = fitsSys;
    this.followIcon = followIcon;
    this.followText = followText;
    this.imgvBack = imgvBack;
    this.imgvMore = imgvMore;
    this.layFollow = layFollow;
    this.layPictures = layPictures;
    this.layPicturesBottom = layPicturesBottom;
    this.laySimpleInfo = laySimpleInfo;
    this.layoutSH = layoutSH;
    this.line = line;
    this.loadingView = loadingView;
    this.shAvatar = shAvatar;
    this.shBg = shBg;
    this.shBorder = shBorder;
    this.shText = shText;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topPartContent = topPartContent;
    this.nickname = nickname;
    this.status = status;
    this.tvUsername = tvUsername;
    this.userId = userId;
    this.userInfoBottomLayout = userInfoBottomLayout;
    this.userLocation = userLocation;
    this.viewPager = viewPager;
    this.voiceFilePlay = voiceFilePlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned value is the layout's own CoordinatorLayout rather than
    // parent, which the cast in bind depends on. Passing attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.sw_fragment_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failure can name the missing view.
    int id;
    // The labelled block gives one shared exit. Each failed lookup breaks out to the throw below,
    // while success returns from inside the block. The code after the block therefore runs only
    // when a view is missing.
    missingId: {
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

      id = R.id.followText;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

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
      // For the declared subclasses, the generic lookup is cast at assignment. A view with id
      // layPictures that is not a UserPicturesLayout throws ClassCastException here rather than
      // the missing-view error.
      UserPicturesLayout layPictures = ViewBindings.findChildViewById(rootView, id);
      if (layPictures == null) {
        break missingId;
      }

      id = R.id.layPicturesBottom;
      LinearLayout layPicturesBottom = ViewBindings.findChildViewById(rootView, id);
      if (layPicturesBottom == null) {
        break missingId;
      }

      id = R.id.laySimpleInfo;
      ConstraintLayout laySimpleInfo = ViewBindings.findChildViewById(rootView, id);
      if (laySimpleInfo == null) {
        break missingId;
      }

      id = R.id.layoutSH;
      ConstraintLayout layoutSH = ViewBindings.findChildViewById(rootView, id);
      if (layoutSH == null) {
        break missingId;
      }

      id = R.id.line;
      // line and loadingView are typed as plain View, so any widget with these ids is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      // This is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar with this id
      // would fail the cast.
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
      ConstraintLayout topPartContent = ViewBindings.findChildViewById(rootView, id);
      if (topPartContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_username;
      // tvUsername and nickname are distinct views, looked up by tv_username and tvNickname
      // respectively.
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userID;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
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
      FrameLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voiceFilePlay;
      VoiceFilePlayViewOld voiceFilePlay = ViewBindings.findChildViewById(rootView, id);
      if (voiceFilePlay == null) {
        break missingId;
      }

      // This line runs only after all 28 lookups succeed. A root that is not a CoordinatorLayout
      // fails here with ClassCastException. The argument list must stay aligned with the
      // constructor order.
      return new UserInfoBinding((CoordinatorLayout) rootView, appBar, fitsSys, followIcon,
          followText, imgvBack, imgvMore, layFollow, layPictures, layPicturesBottom, laySimpleInfo,
          layoutSH, line, loadingView, shAvatar, shBg, shBorder, shText, toolbar, toolbarLayout,
          topPartContent, nickname, status, tvUsername, userId, userInfoBottomLayout,
          userLocation, viewPager, voiceFilePlay);
    }
    // getResourceName returns the package:type/entry form, so a missing voiceFilePlay yields a
    // message ending in id/voiceFilePlay. Only the first missing view is reported, even if later
    // ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
