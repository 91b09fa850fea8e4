/*
 * Binds the layout_make_friends_notification_view layout, inflated into a required parent that
 * then serves as rootView. It exposes eleven child views, among them a ConstraintLayout, a
 * RecyclerView, a ConstraintLayout Group and several text and image views. inflate attaches the
 * layout to parent and calls bind. bind must find every one of the eleven IDs under rootView;
 * otherwise it throws, naming the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MakeFriendsNotificationViewBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind, not a view created from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final TextView lockCountDown;

  @NonNull
  public final View mask;

  /**
   * A Group is a constraint helper, but it is found by ID like any view. It is required here, so a
   * layout without it fails bind.
   */
  @NonNull
  public final Group noGroupView;

  @NonNull
  public final ImageView noTvBackgroundIcon;

  @NonNull
  public final View noTvBackgroundView;

  @NonNull
  public final ImageView noTvIcon;

  @NonNull
  public final TextView noTvText1;

  @NonNull
  public final TextView noTvText2;

  @NonNull
  public final RecyclerView recyclerView;

  public MakeFriendsNotificationViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout dataLayout, @NonNull TextView helpButton,
      @NonNull TextView lockCountDown, @NonNull View mask, @NonNull Group noGroupView,
      @NonNull ImageView noTvBackgroundIcon, @NonNull View noTvBackgroundView,
      @NonNull ImageView noTvIcon, @NonNull TextView noTvText1, @NonNull TextView noTvText2,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.helpButton = helpButton;
    this.lockCountDown = lockCountDown;
    this.mask = mask;
    this.noGroupView = noGroupView;
    this.noTvBackgroundIcon = noTvBackgroundIcon;
    this.noTvBackgroundView = noTvBackgroundView;
    this.noTvIcon = noTvIcon;
    this.noTvText1 = noTvText1;
    this.noTvText2 = noTvText2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeFriendsNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is merged into parent, so without a parent there is nothing to bind; null fails
    // immediately with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the inflated children live under parent, which bind then searches.
    inflater.inflate(R.layout.layout_make_friends_notification_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MakeFriendsNotificationViewBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in alphabetical order of ID. On the first null, the block exits with
    // id naming that view. For example, if only mask and recyclerView are absent, the message
    // names mask.
    missingId: {
      id = R.id.dataLayout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.helpButton;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.lockCountDown;
      TextView lockCountDown = ViewBindings.findChildViewById(rootView, id);
      if (lockCountDown == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.noGroupView;
      Group noGroupView = ViewBindings.findChildViewById(rootView, id);
      if (noGroupView == null) {
        break missingId;
      }

      id = R.id.noTvBackgroundIcon;
      ImageView noTvBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (noTvBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.noTvBackgroundView;
      View noTvBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (noTvBackgroundView == null) {
        break missingId;
      }

      id = R.id.noTvIcon;
      ImageView noTvIcon = ViewBindings.findChildViewById(rootView, id);
      if (noTvIcon == null) {
        break missingId;
      }

      id = R.id.noTvText1;
      TextView noTvText1 = ViewBindings.findChildViewById(rootView, id);
      if (noTvText1 == null) {
        break missingId;
      }

      id = R.id.noTvText2;
      TextView noTvText2 = ViewBindings.findChildViewById(rootView, id);
      if (noTvText2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any parent type is accepted.
      return new MakeFriendsNotificationViewBinding(rootView, dataLayout, helpButton, lockCountDown,
          mask, noGroupView, noTvBackgroundIcon, noTvBackgroundView, noTvIcon, noTvText1, noTvText2,
          recyclerView);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
