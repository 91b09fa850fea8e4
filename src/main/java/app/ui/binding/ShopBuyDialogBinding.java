/*
 * Gives typed access to the twenty-four views of the shop_buy_dialog_fragment layout, whose root
 * is a ConstraintLayout. inflate builds the view tree and passes it to bind. bind looks up each
 * view by ID in a fixed order and passes them, with the cast root, to the constructor. If any
 * lookup comes back empty, bind throws a NullPointerException naming that ID, so no binding is
 * created with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopBuyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView initLoadingBg;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  /**
   * Typed as plain View, so any kind of view with this ID is accepted.
   */
  @NonNull
  public final View line1;

  /**
   * A ProgressBar, unlike the text and image views around it.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView shopDeleteUser;

  @NonNull
  public final TextView song;

  @NonNull
  public final ImageView songAvatar;

  @NonNull
  public final TextView songNick;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text1Value;

  @NonNull
  public final TextView text2;

  /**
   * Typed ImageView despite the text prefix, so it is set with image calls, not setText.
   */
  @NonNull
  public final ImageView text2Unit;

  @NonNull
  public final TextView text2Value;

  @NonNull
  public final TextView text3;

  /**
   * A LinearLayout container, separate from the TextView text3.
   */
  @NonNull
  public final LinearLayout text3Layout;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text4Value;

  @NonNull
  public final TextView text5;

  /**
   * Takes twenty-five positional arguments, mostly of the same types. A caller such as bind must
   * keep this exact order, because swapping two TextViews compiles but binds the wrong views.
   */
  public ShopBuyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView initLoadingBg, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull TextView item4, @NonNull View line1,
      @NonNull ProgressBar loading, @NonNull TextView name, @NonNull ImageView shopDeleteUser,
      @NonNull TextView song, @NonNull ImageView songAvatar, @NonNull TextView songNick,
      @NonNull TextView submit, @NonNull TextView text1, @NonNull TextView text1Value,
      @NonNull TextView text2, @NonNull ImageView text2Unit, @NonNull TextView text2Value,
      @NonNull TextView text3, @NonNull LinearLayout text3Layout, @NonNull TextView text4,
      @NonNull TextView text4Value, @NonNull TextView text5) {
    this.rootView = rootView;
    this.image = image;
    this.initLoadingBg = initLoadingBg;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.line1 = line1;
    this.loading = loading;
    this.name = name;
    this.shopDeleteUser = shopDeleteUser;
    this.song = song;
    this.songAvatar = songAvatar;
    this.songNick = songNick;
    this.submit = submit;
    this.text1 = text1;
    this.text1Value = text1Value;
    this.text2 = text2;
    this.text2Unit = text2Unit;
    this.text2Value = text2Value;
    this.text3 = text3;
    this.text3Layout = text3Layout;
    this.text4 = text4;
    this.text4Value = text4Value;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows layout parameters from parent; whether
    // the view is actually added depends on attachToParent.
    View root = inflater.inflate(R.layout.shop_buy_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBuyDialogBinding bind(@NonNull View rootView) {
    // id is kept outside the labelled block so that, after any break, it still holds the ID that
    // was looked up last.
    int id;
    missingId: {
      // Lookups follow field order, from image to text5, so when several IDs are missing, the one
      // earliest in this list is reported.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.initLoadingBg;
      ImageView initLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (initLoadingBg == null) {
        break missingId;
      }

      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // Fetched as a plain View, so this lookup has no type requirement beyond View.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type on assignment. A view of another type with
      // this ID throws ClassCastException instead of breaking out.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shopDeleteUser;
      ImageView shopDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (shopDeleteUser == null) {
        break missingId;
      }

      id = R.id.song;
      TextView song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      id = R.id.songAvatar;
      ImageView songAvatar = ViewBindings.findChildViewById(rootView, id);
      if (songAvatar == null) {
        break missingId;
      }

      id = R.id.songNick;
      TextView songNick = ViewBindings.findChildViewById(rootView, id);
      if (songNick == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text1Value;
      TextView text1Value = ViewBindings.findChildViewById(rootView, id);
      if (text1Value == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text2Unit;
      ImageView text2Unit = ViewBindings.findChildViewById(rootView, id);
      if (text2Unit == null) {
        break missingId;
      }

      id = R.id.text2Value;
      TextView text2Value = ViewBindings.findChildViewById(rootView, id);
      if (text2Value == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text3Layout;
      LinearLayout text3Layout = ViewBindings.findChildViewById(rootView, id);
      if (text3Layout == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text4Value;
      TextView text4Value = ViewBindings.findChildViewById(rootView, id);
      if (text4Value == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ShopBuyDialogBinding((ConstraintLayout) rootView, image, initLoadingBg, item1,
          item2, item3, item4, line1, loading, name, shopDeleteUser, song, songAvatar, songNick,
          submit, text1, text1Value, text2, text2Unit, text2Value, text3, text3Layout, text4,
          text4Value, text5);
    }
    // The resource name has the form package:id/entry. For example, a missing text3Layout ends the
    // message with package:id/text3Layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
