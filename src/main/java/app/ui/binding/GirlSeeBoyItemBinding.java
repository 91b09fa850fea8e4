/*
 * Gives typed access to the 25 child views of the sw_item_girl_see_boy item layout, whose root
 * must be a ConstraintLayout. inflate creates a fresh item root, optionally adds it to a parent,
 * and passes it to bind. bind looks up every child id in a fixed order. If all are found, bind
 * casts the root and builds the holder. Otherwise it throws, naming the first missing id. The
 * holder's fields are final, so a binding stays tied to the one item view it was built from.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GirlSeeBoyItemBinding implements ViewBinding {
  /**
   * The same view bind received, narrowed to ConstraintLayout by the cast in bind.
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

  /**
   * Looked up by the layout id flexbox_layout. The field name is a camel-cased form of it, so
   * search the layout by the id when renaming.
   */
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

  /**
   * Looked up by the layout id tv_level, not tvLevel. Renaming one side without the other breaks
   * the lookup and makes bind throw.
   */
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

  /**
   * Assigns all 26 references as passed, with no checks. bind is the path that guarantees each one
   * is non-null.
   */
  public GirlSeeBoyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView bottomView,
      @NonNull ImageView jallaLixButton, @NonNull ConstraintLayout conNickname,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView imgFriendsBoyHead,
      @NonNull ImageView isNewMemberImg, @NonNull ImageView letterButton,
      @NonNull ImageView nobleLevelFlag, @NonNull ImageView onlineStatus,
      @NonNull View rightMenus, @NonNull View rightPositionView, @NonNull ImageView scoreImage,
      @NonNull TextView scoreLevel, @NonNull TextView scoreText, @NonNull ConstraintLayout scoreView,
      @NonNull TextView todayAddIntimacy, @NonNull TextView tvLevel,
      @NonNull TextView txtFriendsBoyName, @NonNull View underLine, @NonNull TextView userAge,
      @NonNull TextView userDistance, @NonNull ImageView userIcon, @NonNull TextView userPosition,
      @NonNull ImageView vipFlag) {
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

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the item root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only so the root's layout_ attributes produce fitting
   * LayoutParams. With attachToRoot false, the inflater returns the new item root, which is what
   * gets bound, whether or not it is attached.
   */
  @NonNull
  public static GirlSeeBoyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sw_item_girl_see_boy, parent, false);
    // Precondition: passing true requires a non-null parent, because addView is called on it
    // directly. Passing false leaves attaching to the caller, as list containers expect of their
    // item views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all 25 ids before constructing anything. A partly bound item never escapes, and on
   * failure the thrown message names the first id in this order that is absent.
   */
  @NonNull
  public static GirlSeeBoyItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared throw below, with id
    // still holding the value that failed.
    missingId: {
      id = R.id.bottomLayout;
      // The found view is cast to the variable's declared type. A view of another class under this
      // id fails with ClassCastException rather than being reported as missing.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomView;
      TextView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.jallaLixButton;
      ImageView jallaLixButton = ViewBindings.findChildViewById(rootView, id);
      if (jallaLixButton == null) {
        break missingId;
      }

      id = R.id.conNickname;
      ConstraintLayout conNickname = ViewBindings.findChildViewById(rootView, id);
      if (conNickname == null) {
        break missingId;
      }

      // The id here is flexbox_layout, while the field is flexboxLayout.
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.imgFriendsBoyHead;
      ImageView imgFriendsBoyHead = ViewBindings.findChildViewById(rootView, id);
      if (imgFriendsBoyHead == null) {
        break missingId;
      }

      id = R.id.isNewMemberImg;
      ImageView isNewMemberImg = ViewBindings.findChildViewById(rootView, id);
      if (isNewMemberImg == null) {
        break missingId;
      }

      id = R.id.letterButton;
      ImageView letterButton = ViewBindings.findChildViewById(rootView, id);
      if (letterButton == null) {
        break missingId;
      }

      id = R.id.nobleLevelFlag;
      ImageView nobleLevelFlag = ViewBindings.findChildViewById(rootView, id);
      if (nobleLevelFlag == null) {
        break missingId;
      }

      id = R.id.onlineStatus;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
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
      ImageView scoreImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreImage == null) {
        break missingId;
      }

      id = R.id.scoreLevel;
      TextView scoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLevel == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.scoreView;
      ConstraintLayout scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.todayAddIntimacy;
      TextView todayAddIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (todayAddIntimacy == null) {
        break missingId;
      }

      // The id here is tv_level, while the field is tvLevel.
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.txtFriendsBoyName;
      TextView txtFriendsBoyName = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendsBoyName == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      id = R.id.userAge;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.userDistance;
      TextView userDistance = ViewBindings.findChildViewById(rootView, id);
      if (userDistance == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userPosition;
      TextView userPosition = ViewBindings.findChildViewById(rootView, id);
      if (userPosition == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeded. A root of another class
      // therefore fails here with ClassCastException rather than with the missing-id message.
      return new GirlSeeBoyItemBinding((ConstraintLayout) rootView, bottomLayout, bottomView,
          jallaLixButton, conNickname, flexboxLayout, imgFriendsBoyHead, isNewMemberImg, letterButton,
          nobleLevelFlag, onlineStatus, rightMenus, rightPositionView, scoreImage, scoreLevel,
          scoreText, scoreView, todayAddIntimacy, tvLevel, txtFriendsBoyName, underLine, userAge,
          userDistance, userIcon, userPosition, vipFlag);
    }
    // Converts the failing id to its full resource name for the exception. A layout missing both
    // bottomLayout and vipFlag reports only bottomLayout, the first checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
