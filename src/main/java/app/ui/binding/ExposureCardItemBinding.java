/*
 * Binds the activity_exposure_card_item layout, rooted at a ConstraintLayout, to eight typed
 * child-view fields. inflate creates the tree detached, adds it to the parent when asked, and
 * passes the new root to bind. bind fetches each child id in a fixed sequence and stops at the
 * first one not found, throwing a NullPointerException that names its resource. Only when all
 * eight lookups succeed does it cast the root and build the binding, so a caller never receives a
 * partly filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ExposureCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView baseText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView facePicCount;

  @NonNull
  public final ImageView imgFriendsGirlHead;

  @NonNull
  public final ImageView item;

  @NonNull
  public final TextView txtFriendsGirlName;

  @NonNull
  public final ImageView videoButton;

  public ExposureCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baseText,
      @NonNull ConstraintLayout bottomLayout, @NonNull CardView cardLayout,
      @NonNull TextView facePicCount, @NonNull ImageView imgFriendsGirlHead, @NonNull ImageView item,
      @NonNull TextView txtFriendsGirlName, @NonNull ImageView videoButton) {
    this.rootView = rootView;
    this.baseText = baseText;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.facePicCount = facePicCount;
    this.imgFriendsGirlHead = imgFriendsGirlHead;
    this.item = item;
    this.txtFriendsGirlName = txtFriendsGirlName;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposureCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is the layout's own ConstraintLayout and
    // not parent. Adding the view to parent afterwards gives the same attachment. A true
    // attachToParent with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.activity_exposure_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposureCardItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failure can name the missing view.
    int id;
    missingId: {
      // Lookups run baseText, bottomLayout, cardLayout, facePicCount, imgFriendsGirlHead, item,
      // txtFriendsGirlName, videoButton. If both cardLayout and videoButton are absent, the
      // message names only cardLayout, because the block exits at the first miss.
      id = R.id.baseText;
      // The generic lookup is cast at assignment. A view carrying the baseText id that is not a
      // TextView throws ClassCastException here, not the missing-view error.
      TextView baseText = ViewBindings.findChildViewById(rootView, id);
      if (baseText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.facePicCount;
      TextView facePicCount = ViewBindings.findChildViewById(rootView, id);
      if (facePicCount == null) {
        break missingId;
      }

      id = R.id.imgFriendsGirlHead;
      ImageView imgFriendsGirlHead = ViewBindings.findChildViewById(rootView, id);
      if (imgFriendsGirlHead == null) {
        break missingId;
      }

      id = R.id.item;
      ImageView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.txtFriendsGirlName;
      TextView txtFriendsGirlName = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendsGirlName == null) {
        break missingId;
      }

      id = R.id.videoButton;
      ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException. The argument order must match the
      // constructor, because several neighbours share a type.
      return new ExposureCardItemBinding((ConstraintLayout) rootView, baseText, bottomLayout,
          cardLayout, facePicCount, imgFriendsGirlHead, item, txtFriendsGirlName, videoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
