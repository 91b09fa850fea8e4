/*
 * Gives typed access to the views of one item layout: a ConstraintLayout top view with nine
 * children, including a CardView, three TextViews and four ImageViews. inflate creates the layout
 * without attaching it and passes it to bind. bind resolves the children by id in a fixed order
 * and throws, naming the first id not found, before the constructor stores the references.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class ItemBoySeeGirlFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView baseText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Must be a CardView in the layout, since bind casts the found view to that class.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView facePicCount;

  @NonNull
  public final ImageView imgFriendsGirlHead;

  @NonNull
  public final ImageView item;

  @NonNull
  public final ImageView letterButton;

  @NonNull
  public final TextView txtFriendsGirlName;

  @NonNull
  public final ImageView videoButton;

  /**
   * Stores the views in the order bind resolves them, without checks of its own; a binding built
   * here directly carries whatever the caller passes.
   */
  public ItemBoySeeGirlFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baseText, @NonNull ConstraintLayout bottomLayout,
      @NonNull CardView cardLayout, @NonNull TextView facePicCount,
      @NonNull ImageView imgFriendsGirlHead, @NonNull ImageView item, @NonNull ImageView letterButton,
      @NonNull TextView txtFriendsGirlName, @NonNull ImageView videoButton) {
    this.rootView = rootView;
    this.baseText = baseText;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.facePicCount = facePicCount;
    this.imgFriendsGirlHead = imgFriendsGirlHead;
    this.item = item;
    this.letterButton = letterButton;
    this.txtFriendsGirlName = txtFriendsGirlName;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoySeeGirlFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so root is the
    // inflated item view itself.
    View root = inflater.inflate(R.layout.item_boy_see_girl_face, parent, false);
    // An attachToParent of true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoySeeGirlFaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and reaches the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.baseText;
      TextView baseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      // The cast throws ClassCastException if the layout gives cardLayout a class other than
      // CardView or a subclass of it.
      CardView cardLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.facePicCount;
      TextView facePicCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facePicCount == null) {
        break missingId;
      }

      id = R.id.imgFriendsGirlHead;
      ImageView imgFriendsGirlHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFriendsGirlHead == null) {
        break missingId;
      }

      id = R.id.item;
      ImageView item = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.letterButton;
      ImageView letterButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (letterButton == null) {
        break missingId;
      }

      // The field txtFriendsGirlName is filled from the id txtFriendsGirlName. Renaming the id in the
      // layout means changing this line, not the field.
      id = R.id.txtFriendsGirlName;
      TextView txtFriendsGirlName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFriendsGirlName == null) {
        break missingId;
      }

      // videoButton is looked up last, so it is reported missing only when all eight earlier views
      // were found.
      id = R.id.videoButton;
      ImageView videoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast of rootView requires the layout's
      // top element to be a ConstraintLayout.
      return new ItemBoySeeGirlFaceBinding((ConstraintLayout) rootView, baseText, bottomLayout,
          cardLayout, facePicCount, imgFriendsGirlHead, item, letterButton, txtFriendsGirlName,
          videoButton);
    }
    // Turns the numeric id into its full name, package:id/entry; for example, if baseText and item
    // are both absent, baseText is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
