/*
 * Binds R.layout.fragment_super_fate_to_boy_dialog into eight typed child fields plus its
 * ConstraintLayout root. inflate creates the tree with the parent's layout params and attaches it
 * only on request, then hands the root to bind. bind checks the children one at a time in field
 * order and throws a NullPointerException naming the first id it cannot find. A returned binding
 * therefore never has a null field.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.widgets.videoview.AppVideoView;

public final class FragmentSuperFateToBoyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final TextView button;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView close;

  /**
   * Comes from R.id.info, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final ProgressBar loadingButton;

  @NonNull
  public final ImageView localVideoRect;

  @NonNull
  public final AppVideoView localVideoView;

  /**
   * Takes the views as they are and checks none of them; only bind checks that they exist.
   */
  public FragmentSuperFateToBoyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLayout, @NonNull TextView button, @NonNull CardView cardLayout,
      @NonNull ImageView close, @NonNull TextView infoText, @NonNull ProgressBar loadingButton,
      @NonNull ImageView localVideoRect, @NonNull AppVideoView localVideoView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.button = button;
    this.cardLayout = cardLayout;
    this.close = close;
    this.infoText = infoText;
    this.loadingButton = loadingButton;
    this.localVideoRect = localVideoRect;
    this.localVideoView = localVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperFateToBoyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so it is attached at most once, by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_super_fate_to_boy_dialog, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperFateToBoyDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null breaks out with id naming it; for example, a missing cardLayout leaves id as
    // R.id.cardLayout, after bottomLayout and button were found.
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The id searched is R.id.info; if the layout's view does not carry that id, this lookup
      // returns null and bind throws.
      id = R.id.info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.loadingButton;
      ProgressBar loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = R.id.localVideoRect;
      ImageView localVideoRect = ViewBindings.findChildViewById(rootView, id);
      if (localVideoRect == null) {
        break missingId;
      }

      id = R.id.localVideoView;
      AppVideoView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSuperFateToBoyDialogBinding((ConstraintLayout) rootView, bottomLayout,
          button, cardLayout, close, infoText, loadingButton, localVideoRect, localVideoView);
    }
    // getResourceName resolves the id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
