/*
 * Gives the invitation-friend screen typed access to its views: the root ConstraintLayout plus
 * twenty-one children, including two custom widget types. The one-argument inflate delegates to
 * the three-argument form with no parent; that form inflates the screen layout detached,
 * optionally adds it to a parent and passes the root to bind. bind resolves every child by id in a
 * fixed sequence and constructs the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.hd.invitation.data.InviteMemberLayout;
import zyx.unico.sdk.main.hd.invitation.widgets.InvitationTipLayout;

public final class InvitationFriendBinding implements ViewBinding {
  /**
   * The screen's top view, which bind casts to ConstraintLayout; every other field is a view found
   * by id beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * centerLine and contentView are typed only as View, so bind accepts any view class under those
   * ids and callers get only View methods on them.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView copyInvitationCode;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final TextView invitationCode;

  @NonNull
  public final InvitationTipLayout invitationTipLayout;

  @NonNull
  public final TextView invitationTotalProfit;

  @NonNull
  public final TextView invitationUserCount;

  @NonNull
  public final TextView invitationUserTitle;

  @NonNull
  public final InviteMemberLayout invitationUserView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView receiveButton;

  @NonNull
  public final ImageView ruleButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView todayDesc;

  @NonNull
  public final TextView todayProfit;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView totalDesc;

  /**
   * The constructor stores the references as given and checks nothing; bind is the path that
   * ensures every argument is non-null.
   */
  public InvitationFriendBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull View contentView, @NonNull TextView copyInvitationCode,
      @NonNull TextView detailButton, @NonNull ImageView fitsSys, @NonNull TextView invitationCode,
      @NonNull InvitationTipLayout invitationTipLayout, @NonNull TextView invitationTotalProfit,
      @NonNull TextView invitationUserCount, @NonNull TextView invitationUserTitle,
      @NonNull InviteMemberLayout invitationUserView, @NonNull ImageView ivBack,
      @NonNull TextView receiveButton, @NonNull ImageView ruleButton,
      @NonNull ImageView shareButton, @NonNull TextView todayDesc, @NonNull TextView todayProfit,
      @NonNull ImageView topImage, @NonNull TextView totalDesc) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.contentView = contentView;
    this.copyInvitationCode = copyInvitationCode;
    this.detailButton = detailButton;
    this.fitsSys = fitsSys;
    this.invitationCode = invitationCode;
    this.invitationTipLayout = invitationTipLayout;
    this.invitationTotalProfit = invitationTotalProfit;
    this.invitationUserCount = invitationUserCount;
    this.invitationUserTitle = invitationUserTitle;
    this.invitationUserView = invitationUserView;
    this.ivBack = ivBack;
    this.receiveButton = receiveButton;
    this.ruleButton = ruleButton;
    this.shareButton = shareButton;
    this.todayDesc = todayDesc;
    this.todayProfit = todayProfit;
    this.topImage = topImage;
    this.totalDesc = totalDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, nothing is added to any container and the root's layout
    // parameters are not generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root; attaching happens
    // below only when asked, which keeps bind's argument the same in both cases.
    View root = inflater.inflate(R.layout.activity_invitation_friend_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationFriendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Twenty-one lookups run in declaration order. Each one assigns id before searching, so on a
    // null result the break leaves id naming exactly the view that was missing, and the views
    // after it are never searched.
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.copyInvitationCode;
      TextView copyInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (copyInvitationCode == null) {
        break missingId;
      }

      id = R.id.detailButton;
      TextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.invitationCode;
      TextView invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.invitationTipLayout;
      // findChildViewById's generic result is assigned to InvitationTipLayout here, so a view
      // under this id but of another class fails with a ClassCastException rather than the
      // missing-view NullPointerException; the same holds for InviteMemberLayout below.
      InvitationTipLayout invitationTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationTipLayout == null) {
        break missingId;
      }

      id = R.id.invitationTotalProfit;
      TextView invitationTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (invitationTotalProfit == null) {
        break missingId;
      }

      id = R.id.invitationUserCount;
      TextView invitationUserCount = ViewBindings.findChildViewById(rootView, id);
      if (invitationUserCount == null) {
        break missingId;
      }

      id = R.id.invitationUserTitle;
      TextView invitationUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationUserTitle == null) {
        break missingId;
      }

      id = R.id.invitationUserView;
      InviteMemberLayout invitationUserView = ViewBindings.findChildViewById(rootView, id);
      if (invitationUserView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.receiveButton;
      TextView receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.ruleButton;
      ImageView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.todayDesc;
      TextView todayDesc = ViewBindings.findChildViewById(rootView, id);
      if (todayDesc == null) {
        break missingId;
      }

      id = R.id.todayProfit;
      TextView todayProfit = ViewBindings.findChildViewById(rootView, id);
      if (todayProfit == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.totalDesc;
      TextView totalDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalDesc == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type is reported as
      // a ClassCastException once all id checks have passed.
      return new InvitationFriendBinding((ConstraintLayout) rootView, centerLine, constraintLayout1,
          constraintLayout2, contentView, copyInvitationCode, detailButton, fitsSys, invitationCode,
          invitationTipLayout, invitationTotalProfit, invitationUserCount, invitationUserTitle,
          invitationUserView, ivBack, receiveButton, ruleButton, shareButton, todayDesc,
          todayProfit, topImage, totalDesc);
    }
    // Example: if only ivBack were absent, thirteen lookups would succeed and the fourteenth would
    // break with id equal to R.id.ivBack. The message would then end with its resource name in
    // package:id/ivBack form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
