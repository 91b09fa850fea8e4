/*
 * Holds typed references to the views of the game_prize_result_dialog layout, so callers reach
 * each child through a field instead of looking it up by id each time. A binding comes either from
 * inflate, which builds the layout and passes its root to bind, or from bind alone on a view that
 * already carries this layout. bind resolves all nine required children before the constructor
 * runs, so a returned binding never holds a null field. If any id is absent it throws instead of
 * returning.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamePrizeResultDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView apertureView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView noPrizeContentText;

  @NonNull
  public final TextView prizeContentText;

  @NonNull
  public final Group prizeGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View topPos;

  public GamePrizeResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView apertureView, @NonNull TextView confirm,
      @NonNull ConstraintLayout container, @NonNull TextView noPrizeContentText,
      @NonNull TextView prizeContentText, @NonNull Group prizeGroup,
      @NonNull RecyclerView recyclerView, @NonNull ImageView topImage, @NonNull View topPos) {
    // Stores the given views without checking them; bind is the path that proves each one present
    // before calling here.
    this.rootView = rootView;
    this.apertureView = apertureView;
    this.confirm = confirm;
    this.container = container;
    this.noPrizeContentText = noPrizeContentText;
    this.prizeContentText = prizeContentText;
    this.prizeGroup = prizeGroup;
    this.recyclerView = recyclerView;
    this.topImage = topImage;
    this.topPos = topPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePrizeResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so no parent-derived layout params are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePrizeResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the layout root itself is returned rather than
    // the parent. Passing parent still lets the root's layout params be built from it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.game_prize_result_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePrizeResultDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.apertureView;
      ImageView apertureView = ViewBindings.findChildViewById(rootView, id);
      if (apertureView == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.noPrizeContentText;
      TextView noPrizeContentText = ViewBindings.findChildViewById(rootView, id);
      if (noPrizeContentText == null) {
        break missingId;
      }

      id = R.id.prizeContentText;
      TextView prizeContentText = ViewBindings.findChildViewById(rootView, id);
      if (prizeContentText == null) {
        break missingId;
      }

      id = R.id.prizeGroup;
      Group prizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (prizeGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topPos;
      View topPos = ViewBindings.findChildViewById(rootView, id);
      if (topPos == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new GamePrizeResultDialogBinding((ConstraintLayout) rootView, apertureView, confirm,
          container, noPrizeContentText, prizeContentText, prizeGroup, recyclerView, topImage,
          topPos);
    }
    // id still holds the number from the failed lookup, and getResourceName turns it into a
    // readable name for the message. Only the first missing view is reported, even if later ones
    // are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
