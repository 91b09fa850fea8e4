/*
 * Binds the views of one layout, whose root is a ConstraintLayout, to typed final fields. Either
 * inflate overload builds the tree and hands its root to bind, and bind may also be called on a
 * tree inflated elsewhere. bind looks up thirteen child views in a fixed order and builds the
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * id not found. Fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import zyx.unico.sdk.main.game.egg.widgets.EggButtonView;
import zyx.unico.sdk.main.game.egg.widgets.EggTipLayout;
import zyx.unico.sdk.main.game.zp.widgets.GameZpResultLayout;

public final class EggLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind stores it without a cast and accepts any view type under this
   * id.
   */
  @NonNull
  public final View backgroundView;

  /**
   * button1 to button3 and loading1 to loading3 are six separate lookups; nothing in this class
   * links a button to a progress bar.
   */
  @NonNull
  public final EggButtonView button1;

  @NonNull
  public final EggButtonView button2;

  @NonNull
  public final EggButtonView button3;

  @NonNull
  public final ImageView eggView;

  @NonNull
  public final ImageView eggViewAnim;

  /**
   * bind casts this to GameZpResultLayout, so the view under this id must be that class or a
   * subclass, or a ClassCastException follows.
   */
  @NonNull
  public final GameZpResultLayout layRewardResult;

  @NonNull
  public final ProgressBar loading1;

  @NonNull
  public final ProgressBar loading2;

  @NonNull
  public final ProgressBar loading3;

  @NonNull
  public final ImageView moreView;

  /**
   * tipView is cast to EggTipLayout in the same way; a different type under its id fails before
   * the constructor runs.
   */
  @NonNull
  public final EggTipLayout tipView;

  @NonNull
  public final ImageView titleView;

  public EggLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull EggButtonView button1, @NonNull EggButtonView button2,
      @NonNull EggButtonView button3, @NonNull ImageView eggView, @NonNull ImageView eggViewAnim,
      @NonNull GameZpResultLayout layRewardResult, @NonNull ProgressBar loading1,
      @NonNull ProgressBar loading2, @NonNull ProgressBar loading3, @NonNull ImageView moreView,
      @NonNull EggTipLayout tipView, @NonNull ImageView titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.eggView = eggView;
    this.eggViewAnim = eggViewAnim;
    this.layRewardResult = layRewardResult;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loading3 = loading3;
    this.moreView = moreView;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so no parent is available
   * to resolve the root's layout params.
   */
  @NonNull
  public static EggLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EggLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; attaching, when asked for, happens in the next step so bind
    // receives the same root in both cases.
    View root = inflater.inflate(R.layout.egg_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EggLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, and id is updated before each, so the value left in id after a
      // break identifies the view that was not found.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.button1;
      EggButtonView button1 = (EggButtonView) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      EggButtonView button2 = (EggButtonView) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      EggButtonView button3 = (EggButtonView) ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.eggView;
      ImageView eggView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eggView == null) {
        break missingId;
      }

      id = R.id.eggViewAnim;
      ImageView eggViewAnim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eggViewAnim == null) {
        break missingId;
      }

      id = R.id.layRewardResult;
      GameZpResultLayout layRewardResult =
          (GameZpResultLayout) ViewBindings.findChildViewById(rootView, id);
      if (layRewardResult == null) {
        break missingId;
      }

      id = R.id.loading1;
      ProgressBar loading1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      ProgressBar loading2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.loading3;
      ProgressBar loading3 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading3 == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.tipView;
      EggTipLayout tipView = (EggTipLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleView;
      ImageView titleView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; the cast requires rootView itself to be a
      // ConstraintLayout.
      return new EggLayoutBinding((ConstraintLayout) rootView, backgroundView, button1, button2,
          button3, eggView, eggViewAnim, layRewardResult, loading1, loading2, loading3, moreView,
          tipView, titleView);
    }
    // For example, a missing tipView leaves id equal to R.id.tipView, and the message ends with
    // its resource name, id/tipView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
