/*
 * Holds the views of the game_rule_image_dialog layout: a ConstraintLayout root with a title image
 * and title text, a close ImageView, a NestedScrollView container and a content ImageView. The
 * one-argument inflate delegates with no parent, while the three-argument form inflates and can
 * attach. Both pass the root to bind, which fetches the five children by ID and then constructs
 * the holder. If any child is missing, bind throws instead of returning a partly filled object.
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
import androidx.core.widget.NestedScrollView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameRuleImageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView gameClose;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleView;

  public GameRuleImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView container, @NonNull ImageView contentImage,
      @NonNull ImageView gameClose, @NonNull ImageView titleImage, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.contentImage = contentImage;
    this.gameClose = gameClose;
    this.titleImage = titleImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRuleImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any container and is not
    // attached, so the caller has to place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRuleImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that attaching stays a separate step; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.game_rule_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRuleImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break leaves id naming the missing child. Checking stops
    // at the first failure, with container checked first and titleView last.
    missingId: {
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.gameClose;
      ImageView gameClose = ViewBindings.findChildViewById(rootView, id);
      if (gameClose == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GameRuleImageDialogBinding((ConstraintLayout) rootView, container, contentImage,
          gameClose, titleImage, titleView);
    }
    // The numeric ID becomes its resource name so the thrown message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
