/*
 * Binds the views of the activity_game_zp layout, including three custom game widgets, to typed
 * fields. inflate builds the tree and passes its root to bind. bind looks up ten child ids in
 * order and returns a binding holding all of them, or throws naming the first id it cannot find.
 * Only the three-argument inflate exists, so callers always decide the parent and whether to
 * attach.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.game.zp.widgets.GameZPLayout;
import zyx.unico.sdk.main.game.zp.widgets.GameZPTipLayout;
import zyx.unico.sdk.main.game.zp.widgets.GameZpResultLayout;

/**
 * Holds the views of activity_game_zp. Field names differ from layout ids: layRewardResult is
 * layRewardResult, more is more, rank is rank, tipText is tip, tipLayout is tipView.
 */
public final class GameZpActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to
   * ConstraintLayout, so any other root class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameZPLayout gameView;

  @NonNull
  public final GameZpResultLayout layRewardResult;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView rank;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failure
   * in bind.
   */
  @NonNull
  public final View rewardFlag;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final GameZPTipLayout tipLayout;

  @NonNull
  public final ImageView titleFlag;

  @NonNull
  public final TextView todayResult;

  /**
   * A ConstraintLayout found among rootView's descendants, so it is a nested container and not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout zpContent;

  public GameZpActivityBinding(@NonNull ConstraintLayout rootView, @NonNull GameZPLayout gameView,
      @NonNull GameZpResultLayout layRewardResult, @NonNull ImageView more,
      @NonNull ImageView rank, @NonNull View rewardFlag, @NonNull TextView tipText,
      @NonNull GameZPTipLayout tipLayout, @NonNull ImageView titleFlag,
      @NonNull TextView todayResult, @NonNull ConstraintLayout zpContent) {
    this.rootView = rootView;
    this.gameView = gameView;
    this.layRewardResult = layRewardResult;
    this.more = more;
    this.rank = rank;
    this.rewardFlag = rewardFlag;
    this.tipText = tipText;
    this.tipLayout = tipLayout;
    this.titleFlag = titleFlag;
    this.todayResult = todayResult;
    this.zpContent = zpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameZpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent still supplies layout params, then adds the root only when
    // asked. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_game_zp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameZpActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.gameView;
      // The result is cast to GameZPLayout on assignment. A view with this id of another class
      // therefore throws ClassCastException rather than breaking out, and the same applies to each
      // typed lookup below.
      GameZPLayout gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.layRewardResult;
      GameZpResultLayout layRewardResult = ViewBindings.findChildViewById(rootView, id);
      if (layRewardResult == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rank;
      ImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rewardFlag;
      View rewardFlag = ViewBindings.findChildViewById(rootView, id);
      if (rewardFlag == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipView;
      GameZPTipLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleFlag;
      ImageView titleFlag = ViewBindings.findChildViewById(rootView, id);
      if (titleFlag == null) {
        break missingId;
      }

      id = R.id.todayResult;
      TextView todayResult = ViewBindings.findChildViewById(rootView, id);
      if (todayResult == null) {
        break missingId;
      }

      id = R.id.zpContent;
      ConstraintLayout zpContent = ViewBindings.findChildViewById(rootView, id);
      if (zpContent == null) {
        break missingId;
      }

      // Arguments must follow the constructor order: layRewardResult fills layRewardResult, more
      // fills more, and so on.
      return new GameZpActivityBinding((ConstraintLayout) rootView, gameView, layRewardResult, more,
          rank, rewardFlag, tip, tipView, titleFlag, todayResult, zpContent);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a layout
    // holding the six ids before tipView but not tipView throws naming tipView, and the last three
    // ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
