/*
 * Wraps the user_level_dialog layout, a ConstraintLayout with four text views, a gift icon and a
 * plain background view, as final fields. Both inflate overloads pass the new root to bind, which
 * resolves the six children by id in a fixed order, then casts the root and builds the binding, or
 * throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for user_level_dialog. Field names differ from their ids: describeText is userDescribe,
 * userDetails userDetails, userGiftIcon userGiftIcon, levelBackground userLevelBg.
 */
public final class UserLevelDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sendGiftButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView userDetails;

  @NonNull
  public final ImageView userGiftIcon;

  /**
   * Typed only as View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View levelBackground;

  /**
   * Stores the given views as they are with no checks; bind is the path that guarantees they come
   * from one layout.
   */
  public UserLevelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sendGiftButton, @NonNull TextView titleView,
      @NonNull TextView describeText, @NonNull TextView userDetails, @NonNull ImageView userGiftIcon,
      @NonNull View levelBackground) {
    this.rootView = rootView;
    this.sendGiftButton = sendGiftButton;
    this.titleView = titleView;
    this.describeText = describeText;
    this.userDetails = userDetails;
    this.userGiftIcon = userGiftIcon;
    this.levelBackground = levelBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_ attributes are ignored, so its size comes from wherever it
   * is later shown.
   */
  @NonNull
  public static UserLevelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a non-null parent only supplies layout params; adding happens by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_level_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLevelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is not found.
    missingId: {
      // Lookup order is sendGiftButton, titleView, userDescribe, userDetails, userGiftIcon,
      // userLevelBg, and the first missing one in that order is the one reported.
      id = R.id.sendGiftButton;
      TextView sendGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The id is userDescribe but the field is describeText, so the error for this view uses the
      // id name.
      id = R.id.userDescribe;
      TextView describeText = ViewBindings.findChildViewById(rootView, id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.userDetails;
      TextView userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }

      id = R.id.userGiftIcon;
      ImageView userGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (userGiftIcon == null) {
        break missingId;
      }

      // Any view type satisfies this lookup, since levelBackground is declared as View.
      id = R.id.userLevelBg;
      View levelBackground = ViewBindings.findChildViewById(rootView, id);
      if (levelBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after every
      // lookup has passed.
      return new UserLevelDialogBinding((ConstraintLayout) rootView, sendGiftButton, titleView,
          describeText, userDetails, userGiftIcon, levelBackground);
    }
    // The message uses the full resource name of the failing id, for example one ending in
    // id/userLevelBg when the background view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
