package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.game.mining.widgets.MiningFakeBuyLayout;

/**
 * Holds the views of view_mining_item. rootView is the parent given to inflate, not a view created
 * by the layout.
 */
public final class MiningItemBinding implements pa.z0.q5 {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView animP;

  @NonNull
  public final View buyBg;

  @NonNull
  public final TextView buyValue;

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
  public View q5() {
    return rootView;
  }

  @NonNull
  public static MiningItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the binding root, so it is checked before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached directly to parent, and bind searches from parent, so every required
    // id must sit inside parent's tree.
    inflater.inflate(R.layout.view_mining_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MiningItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Ids are checked in field order, so when several are absent only the first one is reported.
    missingId: {
      id = R.id.animP;
      ImageView animP = (ImageView) pa.z0.w4.q5(rootView, id);
      if (animP == null) {
        break missingId;
      }

      id = R.id.buyBg;
      View buyBg = pa.z0.w4.q5(rootView, id);
      if (buyBg == null) {
        break missingId;
      }

      id = R.id.buyValue;
      TextView buyValue = (TextView) pa.z0.w4.q5(rootView, id);
      if (buyValue == null) {
        break missingId;
      }

      id = R.id.fakeBuyAnimLayout;
      // The view with this id must be a MiningFakeBuyLayout, or the cast throws
      // ClassCastException.
      MiningFakeBuyLayout fakeBuyAnimLayout = (MiningFakeBuyLayout) pa.z0.w4.q5(rootView, id);
      if (fakeBuyAnimLayout == null) {
        break missingId;
      }

      id = io.rong.imlib.R.id.image;
      ImageView image = (ImageView) pa.z0.w4.q5(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = (ImageView) pa.z0.w4.q5(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.state;
      // state, submit and buyBg are kept as plain Views, so no type is enforced on them.
      View state = pa.z0.w4.q5(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.submit;
      View submit = pa.z0.w4.q5(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitImage;
      ImageView submitImage = (ImageView) pa.z0.w4.q5(rootView, id);
      if (submitImage == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) pa.z0.w4.q5(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = com.faceunity.R.id.text2;
      TextView text2 = (TextView) pa.z0.w4.q5(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Argument order must match the constructor. animP, image, imageBg and submitImage are all
      // ImageViews, and text1 and text2 are both TextViews, so a swap still compiles.
      return new MiningItemBinding(rootView, animP, buyBg, buyValue, fakeBuyAnimLayout, image,
          imageBg, state, submit, submitImage, text1, text2);
    }
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve, and that
    // would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
