/*
 * Wraps one inflated egg_rank_item row, a ConstraintLayout whose children are exposed as final
 * fields. These are a user avatar and name, a top text, a text named gameGetTianDou, and three
 * numbered sets, each with a gift background, gift image, gift count and Group. A row is made
 * either through inflate, which inflates detached and may then add the root to the parent, or
 * through bind on an existing root. Either way, bind resolves all sixteen children by ID before
 * the constructor runs. Only the three-argument inflate exists here, so callers must state both
 * the parent and the attach choice.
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
import androidx.constraintlayout.widget.Group;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EggRankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView gameGetTianDou;

  /**
   * giftBackgroundView1 to 3 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View giftBackgroundView1;

  @NonNull
  public final View giftBackgroundView2;

  @NonNull
  public final View giftBackgroundView3;

  @NonNull
  public final TextView giftCount1;

  @NonNull
  public final TextView giftCount2;

  @NonNull
  public final TextView giftCount3;

  @NonNull
  public final ImageView giftView1;

  @NonNull
  public final ImageView giftView2;

  @NonNull
  public final ImageView giftView3;

  /**
   * group1 to group3 are ConstraintLayout Group helpers: setting visibility on a Group applies it
   * to every view the Group references. Which views each Group references is set by the layout,
   * not by this class.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Takes the root and all sixteen children in field declaration order, and bind passes them in
   * that same order. Several parameters share a type, so swapping two of them would still compile
   * but assign the wrong views.
   */
  public EggRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameGetTianDou, @NonNull View giftBackgroundView1,
      @NonNull View giftBackgroundView2, @NonNull View giftBackgroundView3,
      @NonNull TextView giftCount1, @NonNull TextView giftCount2, @NonNull TextView giftCount3,
      @NonNull ImageView giftView1, @NonNull ImageView giftView2, @NonNull ImageView giftView3,
      @NonNull Group group1, @NonNull Group group2, @NonNull Group group3,
      @NonNull TextView topText, @NonNull ImageView userHeadIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.gameGetTianDou = gameGetTianDou;
    this.giftBackgroundView1 = giftBackgroundView1;
    this.giftBackgroundView2 = giftBackgroundView2;
    this.giftBackgroundView3 = giftBackgroundView3;
    this.giftCount1 = giftCount1;
    this.giftCount2 = giftCount2;
    this.giftCount3 = giftCount3;
    this.giftView1 = giftView1;
    this.giftView2 = giftView2;
    this.giftView3 = giftView3;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.topText = topText;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EggRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that the parent is used only to build the root's layout params.
    // The separate addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.egg_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EggRankItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup. For example, if giftCount2 is absent, the
    // first six lookups succeed, id is left at R.id.giftCount2, and the break jumps past the
    // constructor to the throw with that ID.
    missingId: {
      id = R.id.gameGetTianDou;
      TextView gameGetTianDou = ViewBindings.findChildViewById(rootView, id);
      if (gameGetTianDou == null) {
        break missingId;
      }

      id = R.id.giftBackgroundView1;
      View giftBackgroundView1 = ViewBindings.findChildViewById(rootView, id);
      if (giftBackgroundView1 == null) {
        break missingId;
      }

      id = R.id.giftBackgroundView2;
      View giftBackgroundView2 = ViewBindings.findChildViewById(rootView, id);
      if (giftBackgroundView2 == null) {
        break missingId;
      }

      id = R.id.giftBackgroundView3;
      View giftBackgroundView3 = ViewBindings.findChildViewById(rootView, id);
      if (giftBackgroundView3 == null) {
        break missingId;
      }

      id = R.id.giftCount1;
      TextView giftCount1 = ViewBindings.findChildViewById(rootView, id);
      if (giftCount1 == null) {
        break missingId;
      }

      id = R.id.giftCount2;
      TextView giftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (giftCount2 == null) {
        break missingId;
      }

      id = R.id.giftCount3;
      TextView giftCount3 = ViewBindings.findChildViewById(rootView, id);
      if (giftCount3 == null) {
        break missingId;
      }

      id = R.id.giftView1;
      ImageView giftView1 = ViewBindings.findChildViewById(rootView, id);
      if (giftView1 == null) {
        break missingId;
      }

      id = R.id.giftView2;
      ImageView giftView2 = ViewBindings.findChildViewById(rootView, id);
      if (giftView2 == null) {
        break missingId;
      }

      id = R.id.giftView3;
      ImageView giftView3 = ViewBindings.findChildViewById(rootView, id);
      if (giftView3 == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. A different root type fails
      // here with ClassCastException, not with the missing-view exception.
      return new EggRankItemBinding((ConstraintLayout) rootView, gameGetTianDou,
          giftBackgroundView1, giftBackgroundView2, giftBackgroundView3, giftCount1, giftCount2,
          giftCount3, giftView1, giftView2, giftView3, group1, group2, group3, topText, userHeadIv,
          userNameTv);
    }
    // The numeric ID is resolved to its full resource name so the exception message identifies
    // which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
