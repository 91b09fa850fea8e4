/*
 * Keeps direct references to the seventeen views of the item_beauty_girl layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout into a parent with
 * inflate, or passes an already built tree to bind; inflate ends by calling bind on that parent.
 * bind looks up each required id in a fixed order. The first id it cannot find stops construction
 * with a NullPointerException naming that resource, so a built instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeautyGirlItemBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it stays a plain View
   * because no cast is applied to it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final View bottomLeftMenu;

  @NonNull
  public final View bottomRightMenu;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView jallaLixImage1;

  @NonNull
  public final ImageView jallaLixImage2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final View itemBg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout realContent;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final ImageView shadowCover;

  @NonNull
  public final ImageView videoImage1;

  @NonNull
  public final ImageView videoImage2;

  @NonNull
  public final CardView videoLayout;

  /**
   * Only stores the references and checks none of them, so the non-null guarantee comes from bind,
   * which is also the path inflate takes.
   */
  public BeautyGirlItemBinding(@NonNull View rootView, @NonNull ImageView border,
      @NonNull View bottomLeftMenu, @NonNull View bottomRightMenu,
      @NonNull ConstraintLayout cardView, @NonNull ImageView jallaLixImage1,
      @NonNull ImageView jallaLixImage2, @NonNull ImageView image, @NonNull TextView info,
      @NonNull View itemBg, @NonNull TextView nickname, @NonNull ConstraintLayout realContent,
      @NonNull TextView refreshButton, @NonNull ImageView shadow, @NonNull ImageView shadowCover,
      @NonNull ImageView videoImage1, @NonNull ImageView videoImage2,
      @NonNull CardView videoLayout) {
    this.rootView = rootView;
    this.border = border;
    this.bottomLeftMenu = bottomLeftMenu;
    this.bottomRightMenu = bottomRightMenu;
    this.cardView = cardView;
    this.jallaLixImage1 = jallaLixImage1;
    this.jallaLixImage2 = jallaLixImage2;
    this.image = image;
    this.info = info;
    this.itemBg = itemBg;
    this.nickname = nickname;
    this.realContent = realContent;
    this.refreshButton = refreshButton;
    this.shadow = shadow;
    this.shadowCover = shadowCover;
    this.videoImage1 = videoImage1;
    this.videoImage2 = videoImage2;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required: the layout is inflated straight into it, and the parent itself, not a
   * view from the layout, becomes rootView.
   */
  @NonNull
  public static BeautyGirlItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails fast with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument overload attaches the inflated views to parent; the
    // returned view is ignored because bind starts from parent.
    inflater.inflate(R.layout.item_beauty_girl, parent);
    return bind(parent);
  }

  /**
   * Each view is found among rootView's descendants, and its target type comes from the
   * assignment, so a view of the wrong class fails with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public static BeautyGirlItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and jumps to the error path below; if every
    // lookup succeeds, the method returns from inside the block.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that was not found.
      // Example: if border and bottomLeftMenu exist but bottomRightMenu does not, id is
      // R.id.bottomRightMenu when control leaves the block.
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottomLeftMenu;
      View bottomLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftMenu == null) {
        break missingId;
      }

      id = R.id.bottomRightMenu;
      View bottomRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightMenu == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.jallaLixImage1;
      ImageView jallaLixImage1 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLixImage1 == null) {
        break missingId;
      }

      id = R.id.jallaLixImage2;
      ImageView jallaLixImage2 = ViewBindings.findChildViewById(rootView, id);
      if (jallaLixImage2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.itemBg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.realContent;
      ConstraintLayout realContent = ViewBindings.findChildViewById(rootView, id);
      if (realContent == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shadowCover;
      ImageView shadowCover = ViewBindings.findChildViewById(rootView, id);
      if (shadowCover == null) {
        break missingId;
      }

      id = R.id.videoImage1;
      ImageView videoImage1 = ViewBindings.findChildViewById(rootView, id);
      if (videoImage1 == null) {
        break missingId;
      }

      id = R.id.videoImage2;
      ImageView videoImage2 = ViewBindings.findChildViewById(rootView, id);
      if (videoImage2 == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      CardView videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new BeautyGirlItemBinding(rootView, border, bottomLeftMenu, bottomRightMenu, cardView,
          jallaLixImage1, jallaLixImage2, image, info, itemBg, nickname, realContent, refreshButton,
          shadow, shadowCover, videoImage1, videoImage2, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because later ids are never tried once a lookup
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
