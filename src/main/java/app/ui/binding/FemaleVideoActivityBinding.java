/*
 * Binds the female_video_activity layout: a ConstraintLayout root holding 26 required views. These
 * include a toolbar, a set of content views, three parallel tip groups, two loading views and
 * several TextViews. The one-argument inflate inflates with no parent. The three-argument inflate
 * and bind follow the same path as the other bindings: bind finds every child, in field order,
 * before it builds the object. If any lookup fails, bind throws a NullPointerException naming the
 * first absent ID, so callers get either a complete binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class FemaleVideoActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView contentDel;

  @NonNull
  public final ImageView contentEmpty;

  @NonNull
  public final ImageView contentImage;

  /**
   * contentImageCard is a CardView found by its own ID. The binding records no parent-child link
   * between it and contentImage.
   */
  @NonNull
  public final CardView contentImageCard;

  @NonNull
  public final ImageView contentPlayIcon;

  @NonNull
  public final TextView contentState;

  /**
   * initLoading is held only as a plain View, so this binding does not fix the concrete class used
   * for it in the layout.
   */
  @NonNull
  public final View initLoading;

  /**
   * loading is typed ProgressBar. If a view of another type sits under R.id.loading, the
   * assignment in bind fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView rule;

  /**
   * tip1 through tip3IconCard form three groups of four, each with the same types: an ImageView,
   * an icon ImageView, an arrow ImageView and a CardView.
   */
  @NonNull
  public final ImageView tip1;

  @NonNull
  public final ImageView tip1Icon;

  @NonNull
  public final ImageView tip1IconArrow;

  @NonNull
  public final CardView tip1IconCard;

  @NonNull
  public final ImageView tip2;

  @NonNull
  public final ImageView tip2Icon;

  @NonNull
  public final ImageView tip2IconArrow;

  @NonNull
  public final CardView tip2IconCard;

  @NonNull
  public final ImageView tip3;

  @NonNull
  public final ImageView tip3Icon;

  @NonNull
  public final ImageView tip3IconArrow;

  @NonNull
  public final CardView tip3IconCard;

  @NonNull
  public final TextView tipTitle;

  /**
   * AppToolbar is a custom view class, so the layout must declare that class or a subclass under
   * R.id.toolbar.
   */
  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView top;

  /**
   * The 27 parameters follow field order, with the root first. Many share a type, so two swapped
   * arguments of the same type still compile. The call at the end of bind must therefore be kept
   * in step with this list by hand.
   */
  public FemaleVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTip, @NonNull TextView confirm, @NonNull ImageView contentDel,
      @NonNull ImageView contentEmpty, @NonNull ImageView contentImage,
      @NonNull CardView contentImageCard, @NonNull ImageView contentPlayIcon,
      @NonNull TextView contentState, @NonNull View initLoading, @NonNull ProgressBar loading,
      @NonNull TextView rule, @NonNull ImageView tip1, @NonNull ImageView tip1Icon,
      @NonNull ImageView tip1IconArrow, @NonNull CardView tip1IconCard, @NonNull ImageView tip2,
      @NonNull ImageView tip2Icon, @NonNull ImageView tip2IconArrow,
      @NonNull CardView tip2IconCard, @NonNull ImageView tip3, @NonNull ImageView tip3Icon,
      @NonNull ImageView tip3IconArrow, @NonNull CardView tip3IconCard,
      @NonNull TextView tipTitle, @NonNull AppToolbar toolbar, @NonNull TextView top) {
    this.rootView = rootView;
    this.bottomTip = bottomTip;
    this.confirm = confirm;
    this.contentDel = contentDel;
    this.contentEmpty = contentEmpty;
    this.contentImage = contentImage;
    this.contentImageCard = contentImageCard;
    this.contentPlayIcon = contentPlayIcon;
    this.contentState = contentState;
    this.initLoading = initLoading;
    this.loading = loading;
    this.rule = rule;
    this.tip1 = tip1;
    this.tip1Icon = tip1Icon;
    this.tip1IconArrow = tip1IconArrow;
    this.tip1IconCard = tip1IconCard;
    this.tip2 = tip2;
    this.tip2Icon = tip2Icon;
    this.tip2IconArrow = tip2IconArrow;
    this.tip2IconCard = tip2IconCard;
    this.tip3 = tip3;
    this.tip3Icon = tip3Icon;
    this.tip3IconArrow = tip3IconArrow;
    this.tip3IconCard = tip3IconCard;
    this.tipTitle = tipTitle;
    this.toolbar = toolbar;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FemaleVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attach, so the root gets no layout params from a parent.
    // The attach branch below is skipped, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FemaleVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind then
    // searches.
    View root = inflater.inflate(R.layout.female_video_activity, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and in that case a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FemaleVideoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break from any of the 26 checks lands just after this block, with id holding the lookup
    // that failed.
    missingId: {
      id = R.id.bottomTip;
      TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentDel;
      ImageView contentDel = ViewBindings.findChildViewById(rootView, id);
      if (contentDel == null) {
        break missingId;
      }

      id = R.id.contentEmpty;
      ImageView contentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contentEmpty == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.contentImageCard;
      CardView contentImageCard = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCard == null) {
        break missingId;
      }

      id = R.id.contentPlayIcon;
      ImageView contentPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentPlayIcon == null) {
        break missingId;
      }

      id = R.id.contentState;
      TextView contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.initLoading;
      View initLoading = ViewBindings.findChildViewById(rootView, id);
      if (initLoading == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.tip1;
      ImageView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip1Icon;
      ImageView tip1Icon = ViewBindings.findChildViewById(rootView, id);
      if (tip1Icon == null) {
        break missingId;
      }

      id = R.id.tip1IconArrow;
      ImageView tip1IconArrow = ViewBindings.findChildViewById(rootView, id);
      if (tip1IconArrow == null) {
        break missingId;
      }

      id = R.id.tip1IconCard;
      CardView tip1IconCard = ViewBindings.findChildViewById(rootView, id);
      if (tip1IconCard == null) {
        break missingId;
      }

      // Example: a layout that keeps the tip1 group but drops tip2 passes the first 15 lookups and
      // breaks on this 16th one. The error then names id/tip2 even if tip3 views are also missing.
      id = R.id.tip2;
      ImageView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip2Icon;
      ImageView tip2Icon = ViewBindings.findChildViewById(rootView, id);
      if (tip2Icon == null) {
        break missingId;
      }

      id = R.id.tip2IconArrow;
      ImageView tip2IconArrow = ViewBindings.findChildViewById(rootView, id);
      if (tip2IconArrow == null) {
        break missingId;
      }

      id = R.id.tip2IconCard;
      CardView tip2IconCard = ViewBindings.findChildViewById(rootView, id);
      if (tip2IconCard == null) {
        break missingId;
      }

      id = R.id.tip3;
      ImageView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip3Icon;
      ImageView tip3Icon = ViewBindings.findChildViewById(rootView, id);
      if (tip3Icon == null) {
        break missingId;
      }

      id = R.id.tip3IconArrow;
      ImageView tip3IconArrow = ViewBindings.findChildViewById(rootView, id);
      if (tip3IconArrow == null) {
        break missingId;
      }

      id = R.id.tip3IconCard;
      CardView tip3IconCard = ViewBindings.findChildViewById(rootView, id);
      if (tip3IconCard == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If R.id.toolbar is missing, this gives null. If the ID belongs to a view that is not an
      // AppToolbar, the assignment throws ClassCastException.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. The root cast assumes
      // the layout's top element is a ConstraintLayout.
      return new FemaleVideoActivityBinding((ConstraintLayout) rootView, bottomTip, confirm,
          contentDel, contentEmpty, contentImage, contentImageCard, contentPlayIcon, contentState,
          initLoading, loading, rule, tip1, tip1Icon, tip1IconArrow, tip1IconCard, tip2, tip2Icon,
          tip2IconArrow, tip2IconCard, tip3, tip3Icon, tip3IconArrow, tip3IconCard, tipTitle,
          toolbar, top);
    }
    // getResourceName gives the package-qualified name. For example, the message ends in
    // id/tipTitle when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
