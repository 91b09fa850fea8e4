/*
 * Gives typed access to the panel inflated from layout_game_mining: three buy-mode views, five
 * text views and eight mining item views. inflate puts the layout into a required parent and binds
 * against that parent; bind can also be called on a tree built elsewhere. Lookups run in a fixed
 * order and stop at the first missing id, which is reported by resource name in a
 * NullPointerException, so an object is only built when all sixteen views exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.game.mining.GameMiningBuyModeView;
import zyx.unico.sdk.main.game.mining.GameMiningItemView;

/**
 * Instances are fixed holders: every field is final and set once in the constructor.
 */
public final class GameMiningBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GameMiningBuyModeView buyMode1;

  @NonNull
  public final GameMiningBuyModeView buyMode2;

  @NonNull
  public final GameMiningBuyModeView buyMode3;

  @NonNull
  public final TextView buyModeTitle;

  @NonNull
  public final TextView buyNum;

  @NonNull
  public final TextView buyTitle;

  @NonNull
  public final TextView playingCountdown;

  @NonNull
  public final TextView playingTitle;

  /**
   * The eight mining item fields are bound from ids view1 through view8, not from ids that match
   * their field names; miningItemN comes from R.id.viewN.
   */
  @NonNull
  public final GameMiningItemView miningItem1;

  @NonNull
  public final GameMiningItemView miningItem2;

  @NonNull
  public final GameMiningItemView miningItem3;

  @NonNull
  public final GameMiningItemView miningItem4;

  @NonNull
  public final GameMiningItemView miningItem5;

  @NonNull
  public final GameMiningItemView miningItem6;

  @NonNull
  public final GameMiningItemView miningItem7;

  @NonNull
  public final GameMiningItemView miningItem8;

  /**
   * Takes the references in the same order that bind finds them, and makes no checks of its own.
   */
  public GameMiningBinding2(@NonNull View rootView, @NonNull GameMiningBuyModeView buyMode1,
      @NonNull GameMiningBuyModeView buyMode2, @NonNull GameMiningBuyModeView buyMode3,
      @NonNull TextView buyModeTitle, @NonNull TextView buyNum, @NonNull TextView buyTitle,
      @NonNull TextView playingCountdown, @NonNull TextView playingTitle,
      @NonNull GameMiningItemView miningItem1, @NonNull GameMiningItemView miningItem2,
      @NonNull GameMiningItemView miningItem3, @NonNull GameMiningItemView miningItem4,
      @NonNull GameMiningItemView miningItem5, @NonNull GameMiningItemView miningItem6,
      @NonNull GameMiningItemView miningItem7, @NonNull GameMiningItemView miningItem8) {
    this.rootView = rootView;
    this.buyMode1 = buyMode1;
    this.buyMode2 = buyMode2;
    this.buyMode3 = buyMode3;
    this.buyModeTitle = buyModeTitle;
    this.buyNum = buyNum;
    this.buyTitle = buyTitle;
    this.playingCountdown = playingCountdown;
    this.playingTitle = playingTitle;
    this.miningItem1 = miningItem1;
    this.miningItem2 = miningItem2;
    this.miningItem3 = miningItem3;
    this.miningItem4 = miningItem4;
    this.miningItem5 = miningItem5;
    this.miningItem6 = miningItem6;
    this.miningItem7 = miningItem7;
    this.miningItem8 = miningItem8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag here: the layout is always added to parent, and the returned binding's
   * root is parent itself.
   */
  @NonNull
  public static GameMiningBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once with the message "parent", because the annotation alone is not
    // enforced when the method runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is passed to the two-argument overload, the views are attached to
    // parent; the return value is not used.
    inflater.inflate(R.layout.layout_game_mining, parent);
    return bind(parent);
  }

  /**
   * Works on any view whose descendants carry all sixteen ids; the root itself is never cast, so
   * any View type is accepted.
   */
  @NonNull
  public static GameMiningBinding2 bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path.
    missingId: {
      id = R.id.buyMode1;
      GameMiningBuyModeView buyMode1 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode1 == null) {
        break missingId;
      }

      id = R.id.buyMode2;
      GameMiningBuyModeView buyMode2 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode2 == null) {
        break missingId;
      }

      id = R.id.buyMode3;
      GameMiningBuyModeView buyMode3 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode3 == null) {
        break missingId;
      }

      id = R.id.buyModeTitle;
      TextView buyModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyModeTitle == null) {
        break missingId;
      }

      id = R.id.buyNum;
      TextView buyNum = ViewBindings.findChildViewById(rootView, id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.buyTitle;
      TextView buyTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyTitle == null) {
        break missingId;
      }

      id = R.id.playingCountdown;
      TextView playingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (playingCountdown == null) {
        break missingId;
      }

      id = R.id.playingTitle;
      TextView playingTitle = ViewBindings.findChildViewById(rootView, id);
      if (playingTitle == null) {
        break missingId;
      }

      // From here the lookups use the viewN ids. A missing R.id.view5, for instance, leaves id at
      // that value, and the message names view5 rather than miningItem5.
      id = R.id.view1;
      GameMiningItemView miningItem1 = ViewBindings.findChildViewById(rootView, id);
      if (miningItem1 == null) {
        break missingId;
      }

      id = R.id.view2;
      GameMiningItemView miningItem2 = ViewBindings.findChildViewById(rootView, id);
      if (miningItem2 == null) {
        break missingId;
      }

      id = R.id.view3;
      GameMiningItemView miningItem3 = ViewBindings.findChildViewById(rootView, id);
      if (miningItem3 == null) {
        break missingId;
      }

      id = R.id.view4;
      GameMiningItemView miningItem4 = ViewBindings.findChildViewById(rootView, id);
      if (miningItem4 == null) {
        break missingId;
      }

      id = R.id.view5;
      GameMiningItemView miningItem5 = ViewBindings.findChildViewById(rootView, id);
      if (miningItem5 == null) {
        break missingId;
      }

      id = R.id.view6;
      GameMiningItemView miningItem6 = ViewBindings.findChildViewById(rootView, id);
      if (miningItem6 == null) {
        break missingId;
      }

      id = R.id.view7;
      GameMiningItemView miningItem7 = ViewBindings.findChildViewById(rootView, id);
      if (miningItem7 == null) {
        break missingId;
      }

      id = R.id.view8;
      GameMiningItemView miningItem8 = ViewBindings.findChildViewById(rootView, id);
      if (miningItem8 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many parameters share a
      // type, so a swap would still compile and bind the wrong view.
      return new GameMiningBinding2(rootView, buyMode1, buyMode2, buyMode3, buyModeTitle, buyNum,
          buyTitle, playingCountdown, playingTitle, miningItem1, miningItem2, miningItem3,
          miningItem4, miningItem5, miningItem6, miningItem7, miningItem8);
    }
    // Turns the last id assigned before the break into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
