/*
 * Binds the game_week_item layout. It holds a user avatar and name, two text views, three numbered
 * gift slots (each a background view, an image and a count text) and three ConstraintLayout
 * Groups. inflate produces the root and passes it to bind, which resolves sixteen ids in a fixed
 * order and throws for the first missing one. The constructor takes the views in that same order,
 * so the numbered slots 1 to 3 must stay aligned between the lookups and the arguments.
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

public final class GameWeekItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.gameGetTianDou, not an id matching the field name.
   */
  @NonNull
  public final TextView gameTianDouText;

  /**
   * The three backgrounds are plain Views, one per numbered slot; giftCount and giftView use the
   * same 1 to 3 numbering.
   */
  @NonNull
  public final View giftBackground1;

  @NonNull
  public final View giftBackground2;

  @NonNull
  public final View giftBackground3;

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
   * A Group's visibility is applied to every view it references in the layout, so hiding
   * firstGroup hides those views as a set. It is bound to R.id.group1, and secondGroup and
   * thirdGroup are bound to group2 and group3.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ImageView userHeadIv;

  /**
   * Bound to R.id.userNameTv.
   */
  @NonNull
  public final TextView userName;

  /**
   * Seventeen positional parameters with repeated types: the numbered Views, TextViews, ImageViews
   * and Groups each share a type, so passing slot 2 where slot 1 belongs still compiles.
   */
  public GameWeekItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gameTianDouText,
      @NonNull View giftBackground1, @NonNull View giftBackground2, @NonNull View giftBackground3,
      @NonNull TextView giftCount1, @NonNull TextView giftCount2, @NonNull TextView giftCount3,
      @NonNull ImageView giftView1, @NonNull ImageView giftView2, @NonNull ImageView giftView3,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup,
      @NonNull TextView topText, @NonNull ImageView userHeadIv, @NonNull TextView userName) {
    this.rootView = rootView;
    this.gameTianDouText = gameTianDouText;
    this.giftBackground1 = giftBackground1;
    this.giftBackground2 = giftBackground2;
    this.giftBackground3 = giftBackground3;
    this.giftCount1 = giftCount1;
    this.giftCount2 = giftCount2;
    this.giftCount3 = giftCount3;
    this.giftView1 = giftView1;
    this.giftView2 = giftView2;
    this.giftView3 = giftView3;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.topText = topText;
    this.userHeadIv = userHeadIv;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams for the root. Since attachToParent is not forwarded,
    // the item is added at most once, by addView below.
    View root = inflater.inflate(R.layout.game_week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameWeekItemBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.gameGetTianDou;
      // The generic lookup infers TextView from the assignment, so a different view class under
      // R.id.gameGetTianDou throws ClassCastException here instead of taking the null branch.
      TextView gameTianDouText = ViewBindings.findChildViewById(rootView, id);
      if (gameTianDouText == null) {
        break missingId;
      }

      id = R.id.giftBackgroundView1;
      View giftBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (giftBackground1 == null) {
        break missingId;
      }

      id = R.id.giftBackgroundView2;
      View giftBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (giftBackground2 == null) {
        break missingId;
      }

      id = R.id.giftBackgroundView3;
      View giftBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (giftBackground3 == null) {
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

      // Image field names drop the "View" of their ids: giftView1 is R.id.giftView1. The
      // backgrounds are R.id.giftBackgroundView1 to 3.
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
      // Group is a View subclass, so it is found by id like any other child.
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.group2;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.group3;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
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
      // This is the last lookup, so a missing userNameTv is reported only after the fifteen
      // earlier ids resolved.
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Example: firstGroup is the 11th argument after rootView, matching its position in the
      // constructor; reordering one side without the other silently swaps fields of the same type.
      return new GameWeekItemBinding((ConstraintLayout) rootView, gameTianDouText, giftBackground1,
          giftBackground2, giftBackground3, giftCount1, giftCount2, giftCount3, giftView1,
          giftView2, giftView3, firstGroup, secondGroup, thirdGroup, topText, userHeadIv, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly bound item never reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
