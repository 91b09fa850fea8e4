/*
 * Binds the view_mining_item layout into a parent the caller supplies, with typed, non-null access
 * to eleven children found by id. inflate adds the layout's views into parent and then binds
 * parent itself, so the root of the binding is the caller's container, not a view from the layout.
 * bind takes any View as root without a cast, looks the children up in a fixed order and throws
 * with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.game.mining.widgets.MiningFakeBuyLayout;

public final class MiningItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the parent that was passed in, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView animP;

  @NonNull
  public final View buyBg;

  @NonNull
  public final TextView buyValue;

  /**
   * A MiningFakeBuyLayout found by id; bind casts to it, so the layout must declare that class
   * with this id.
   */
  @NonNull
  public final MiningFakeBuyLayout fakeBuyAnimLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final View state;

  @NonNull
  public final View submit;

  @NonNull
  public final ImageView submitImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Stores the references only; the non-null guarantee comes from bind, which calls this after
   * every lookup has succeeded.
   */
  public MiningItemBinding(@NonNull View rootView, @NonNull ImageView animP, @NonNull View buyBg,
      @NonNull TextView buyValue, @NonNull MiningFakeBuyLayout fakeBuyAnimLayout,
      @NonNull ImageView image, @NonNull ImageView imageBg, @NonNull View state,
      @NonNull View submit, @NonNull ImageView submitImage, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.animP = animP;
    this.buyBg = buyBg;
    this.buyValue = buyValue;
    this.fakeBuyAnimLayout = fakeBuyAnimLayout;
    this.image = image;
    this.imageBg = imageBg;
    this.state = state;
    this.submit = submit;
    this.submitImage = submitImage;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiningItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not check anything at run time; this fails early with the parameter name
    // instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so no
    // separate addView and no attach flag exist here.
    inflater.inflate(R.layout.view_mining_item, parent);
    // bind searches from parent, so the children must have been added inside it; calling inflate
    // twice on one parent adds the views twice.
    return bind(parent);
  }

  @NonNull
  public static MiningItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.animP;
      // findChildViewById searches below rootView, so rootView itself is never a candidate for
      // these ids.
      ImageView animP = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (animP == null) {
        break missingId;
      }

      id = R.id.buyBg;
      View buyBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyBg == null) {
        break missingId;
      }

      id = R.id.buyValue;
      TextView buyValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyValue == null) {
        break missingId;
      }

      id = R.id.fakeBuyAnimLayout;
      MiningFakeBuyLayout fakeBuyAnimLayout = (MiningFakeBuyLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fakeBuyAnimLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.state;
      View state = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.submit;
      View submit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitImage;
      ImageView submitImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitImage == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // rootView is passed as is; unlike the ConstraintLayout-rooted bindings nothing restricts
      // its type.
      return new MiningItemBinding(rootView, animP, buyBg, buyValue, fakeBuyAnimLayout, image,
          imageBg, state, submit, submitImage, text1, text2);
    }
    // id still names the lookup that failed, and getResourceName turns it into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
