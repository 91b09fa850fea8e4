/*
 * Connects code to the dialog_buy_jallalix layout. inflate builds the tree, optionally adds it to
 * a parent and passes the root to bind. bind looks up each required view in a fixed order, from
 * bgView to totalCount, and hands them with the root to the constructor. The views are final
 * public fields, so the bound set cannot change after binding.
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

import zyx.unico.sdk.main.personal.settings.CustomSpaceEditText;

/**
 * Holds the thirteen required views of dialog_buy_jallalix. bind fills every field or throws, naming
 * the first missing id.
 */
public final class DialogBuyJallalixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with the id bgView satisfies the lookup; callers get
   * only View methods on it without a cast, and buyContentView is the same.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final TextView buyJallaLixButton;

  @NonNull
  public final View buyContentView;

  /**
   * Typed as the app's CustomSpaceEditText, so the view with this id must be that class or a
   * subclass; otherwise assigning the generic lookup result throws ClassCastException.
   */
  @NonNull
  public final CustomSpaceEditText inputJallaLixCount;

  @NonNull
  public final TextView inputLeft;

  @NonNull
  public final TextView inputRight;

  @NonNull
  public final TextView seeHeartLevel;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView titleView1;

  @NonNull
  public final ImageView titleView2;

  @NonNull
  public final ImageView titleView3;

  @NonNull
  public final TextView totalCount;

  public DialogBuyJallalixBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView bottomTips, @NonNull TextView buyJallaLixButton, @NonNull View buyContentView,
      @NonNull CustomSpaceEditText inputJallaLixCount, @NonNull TextView inputLeft,
      @NonNull TextView inputRight, @NonNull TextView seeHeartLevel, @NonNull ImageView titleIcon,
      @NonNull ImageView titleView1, @NonNull ImageView titleView2, @NonNull ImageView titleView3,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomTips = bottomTips;
    this.buyJallaLixButton = buyJallaLixButton;
    this.buyContentView = buyContentView;
    this.inputJallaLixCount = inputJallaLixCount;
    this.inputLeft = inputLeft;
    this.inputRight = inputRight;
    this.seeHeartLevel = seeHeartLevel;
    this.titleIcon = titleIcon;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyJallalixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyJallalixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_buy_jallalix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyJallalixBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both bottomTips and totalCount absent, the
      // block is left at bottomTips and the message names that id.
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomTips;
      TextView bottomTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.buyJallaLixButton;
      TextView buyJallaLixButton = ViewBindings.findChildViewById(rootView, id);
      if (buyJallaLixButton == null) {
        break missingId;
      }

      id = R.id.buyContentView;
      View buyContentView = ViewBindings.findChildViewById(rootView, id);
      if (buyContentView == null) {
        break missingId;
      }

      id = R.id.inputJallaLixCount;
      CustomSpaceEditText inputJallaLixCount = ViewBindings.findChildViewById(rootView, id);
      if (inputJallaLixCount == null) {
        break missingId;
      }

      id = R.id.inputLeft;
      TextView inputLeft = ViewBindings.findChildViewById(rootView, id);
      if (inputLeft == null) {
        break missingId;
      }

      id = R.id.inputRight;
      TextView inputRight = ViewBindings.findChildViewById(rootView, id);
      if (inputRight == null) {
        break missingId;
      }

      id = R.id.seeHeartLevel;
      TextView seeHeartLevel = ViewBindings.findChildViewById(rootView, id);
      if (seeHeartLevel == null) {
        break missingId;
      }

      // The field titleIcon is filled from the id titleView, not from a titleIcon id, while the
      // three numbered title views keep their id names; renaming titleView needs the same change
      // here.
      id = R.id.titleView;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.titleView1;
      ImageView titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.titleView2;
      ImageView titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.titleView3;
      ImageView titleView3 = ViewBindings.findChildViewById(rootView, id);
      if (titleView3 == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogBuyJallalixBinding((ConstraintLayout) rootView, bgView, bottomTips,
          buyJallaLixButton, buyContentView, inputJallaLixCount, inputLeft, inputRight, seeHeartLevel,
          titleIcon, titleView1, titleView2, titleView3, totalCount);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message names the
    // id as written in the layout, such as one ending in id/totalCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
