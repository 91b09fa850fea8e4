/*
 * Binds activity_real_person_auth_result, which has eight required views: four TextViews, three
 * ImageViews and a ConstraintLayout used as the toolbar. inflate builds the tree from the layout
 * and calls bind on its root. bind looks the views up in a fixed order and either returns a fully
 * set binding or throws, naming the first id it could not find. Callers reach the views through
 * the final public fields and the root through getRoot.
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

public final class RealPersonAuthResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView authPicture;

  @NonNull
  public final TextView authResult;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView reauthButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given without checks; bind is the path that guarantees each is non-null,
   * while a direct call relies only on the NonNull annotations.
   */
  public RealPersonAuthResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull ImageView authPicture,
      @NonNull TextView authResult, @NonNull ImageView avatar, @NonNull ImageView backImage,
      @NonNull TextView reauthButton, @NonNull ConstraintLayout toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.authPicture = authPicture;
    this.authResult = authResult;
    this.avatar = avatar;
    this.backImage = backImage;
    this.reauthButton = reauthButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealPersonAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealPersonAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters; the root is added next
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_person_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealPersonAuthResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.authPicture;
      ImageView authPicture = ViewBindings.findChildViewById(rootView, id);
      if (authPicture == null) {
        break missingId;
      }

      id = R.id.authResult;
      TextView authResult = ViewBindings.findChildViewById(rootView, id);
      if (authResult == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // backImage comes from the id ivBack and, further down, titleText from tvTitle; these two
      // field names differ from their ids, so renaming either id needs the matching change here.
      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.reauthButton;
      TextView reauthButton = ViewBindings.findChildViewById(rootView, id);
      if (reauthButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs after all eight lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new RealPersonAuthResultBinding((ConstraintLayout) rootView, actionButton,
          authPicture, authResult, avatar, backImage, reauthButton, toolbar, titleText);
    }
    // For example, with avatar and reauthButton both absent, the block is left at avatar, so id
    // holds R.id.avatar and the message ends with id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
