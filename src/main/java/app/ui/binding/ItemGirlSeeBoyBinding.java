/*
 * Holds typed references to the 25 child views of the item_girl_see_boy layout, plus its
 * ConstraintLayout root, so a list row can be filled without repeated view lookups. inflate builds
 * the view tree from that layout and hands the root to bind. bind finds every required child
 * beneath the root in a fixed order and passes them all to the constructor. The first child that
 * cannot be found stops the lookup and raises a NullPointerException naming that view's resource.
 * Every reference is final and set once.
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

import com.google.android.flexbox.FlexboxLayout;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemGirlSeeBoyBinding implements ViewBinding {
  /**
   * Root of the row and the value getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so a layout with any other root type fails there rather than here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomView;

  @NonNull
  public final ImageView jallaLixButton;

  @NonNull
  public final ConstraintLayout conNickname;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView imgFriendsBoyHead;

  @NonNull
  public final ImageView isNewMemberImg;

  @NonNull
  public final ImageView letterButton;

  @NonNull
  public final ImageView nobleLevelFlag;

  @NonNull
  public final ImageView onlineStatus;

  /**
   * Typed only as View, so bind stores whatever view carries this id without any cast. The same
   * holds for rightPositionView and underLine.
   */
  @NonNull
  public final View rightMenus;

  @NonNull
  public final View rightPositionView;

  @NonNull
  public final ImageView scoreImage;

  @NonNull
  public final TextView scoreLevel;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ConstraintLayout scoreView;

  @NonNull
  public final TextView todayAddIntimacy;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView txtFriendsBoyName;

  @NonNull
  public final View underLine;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final TextView userDistance;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userPosition;

  @NonNull
  public final ImageView vipFlag;

  public ItemGirlSeeBoyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView bottomView,
      @NonNull ImageView jallaLixButton, @NonNull ConstraintLayout conNickname,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView imgFriendsBoyHead,
      @NonNull ImageView isNewMemberImg, @NonNull ImageView letterButton,
      @NonNull ImageView nobleLevelFlag, @NonNull ImageView onlineStatus,
      @NonNull View rightMenus, @NonNull View rightPositionView, @NonNull ImageView scoreImage,
      @NonNull TextView scoreLevel, @NonNull TextView scoreText,
      @NonNull ConstraintLayout scoreView, @NonNull TextView todayAddIntimacy,
      @NonNull TextView tvLevel, @NonNull TextView txtFriendsBoyName, @NonNull View underLine,
      @NonNull TextView userAge, @NonNull TextView userDistance, @NonNull ImageView userIcon,
      @NonNull TextView userPosition, @NonNull ImageView vipFlag) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.jallaLixButton = jallaLixButton;
    this.conNickname = conNickname;
    this.flexboxLayout = flexboxLayout;
    this.imgFriendsBoyHead = imgFriendsBoyHead;
    this.isNewMemberImg = isNewMemberImg;
    this.letterButton = letterButton;
    this.nobleLevelFlag = nobleLevelFlag;
    this.onlineStatus = onlineStatus;
    this.rightMenus = rightMenus;
    this.rightPositionView = rightPositionView;
    this.scoreImage = scoreImage;
    this.scoreLevel = scoreLevel;
    this.scoreText = scoreText;
    this.scoreView = scoreView;
    this.todayAddIntimacy = todayAddIntimacy;
    this.tvLevel = tvLevel;
    this.txtFriendsBoyName = txtFriendsBoyName;
    this.underLine = underLine;
    this.userAge = userAge;
    this.userDistance = userDistance;
    this.userIcon = userIcon;
    this.userPosition = userPosition;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the row's own ConstraintLayout rather
   * than parent, while parent can still supply layout params. Attaching is done afterwards with
   * addView, and only when asked.
   */
  @NonNull
  public static ItemGirlSeeBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_girl_see_boy, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. When it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGirlSeeBoyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup that returns null breaks out of this labelled block. That skips all later
    // lookups and the constructor, and falls through to the exception at the end.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches the descendants of rootView. The cast throws ClassCastException
      // if the view found under this id is not a ConstraintLayout, and every typed lookup below
      // behaves the same way.
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomView;
      TextView bottomView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.jallaLixButton;
      ImageView jallaLixButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jallaLixButton == null) {
        break missingId;
      }

      id = R.id.conNickname;
      ConstraintLayout conNickname = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conNickname == null) {
        break missingId;
      }

      // The resource id here is flexbox_layout while the field is flexboxLayout, and likewise
      // tv_level maps to tvLevel. Renaming one side without the other makes this lookup fail.
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.imgFriendsBoyHead;
      ImageView imgFriendsBoyHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFriendsBoyHead == null) {
        break missingId;
      }

      id = R.id.isNewMemberImg;
      ImageView isNewMemberImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (isNewMemberImg == null) {
        break missingId;
      }

      id = R.id.letterButton;
      ImageView letterButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (letterButton == null) {
        break missingId;
      }

      id = R.id.nobleLevelFlag;
      ImageView nobleLevelFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nobleLevelFlag == null) {
        break missingId;
      }

      id = R.id.onlineStatus;
      ImageView onlineStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.rightMenus;
      View rightMenus = ViewBindings.findChildViewById(rootView, id);
      if (rightMenus == null) {
        break missingId;
      }

      id = R.id.rightPositionView;
      View rightPositionView = ViewBindings.findChildViewById(rootView, id);
      if (rightPositionView == null) {
        break missingId;
      }

      id = R.id.scoreImage;
      ImageView scoreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scoreImage == null) {
        break missingId;
      }

      id = R.id.scoreLevel;
      TextView scoreLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreLevel == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.scoreView;
      ConstraintLayout scoreView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.todayAddIntimacy;
      TextView todayAddIntimacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (todayAddIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.txtFriendsBoyName;
      TextView txtFriendsBoyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFriendsBoyName == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      id = R.id.userAge;
      TextView userAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.userDistance;
      TextView userDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userDistance == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userPosition;
      TextView userPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userPosition == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // Reached only when all 25 lookups have succeeded. Casting rootView throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemGirlSeeBoyBinding((ConstraintLayout) rootView, bottomLayout, bottomView,
          jallaLixButton, conNickname, flexboxLayout, imgFriendsBoyHead, isNewMemberImg, letterButton,
          nobleLevelFlag, onlineStatus, rightMenus, rightPositionView, scoreImage, scoreLevel,
          scoreText, scoreView, todayAddIntimacy, tvLevel, txtFriendsBoyName, underLine, userAge,
          userDistance, userIcon, userPosition, vipFlag);
    }
    // For example, if bottomView is absent, id still holds R.id.bottomView, so the message carries
    // its full resource name. getResourceName throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
