/*
 * Binds the sign-in reward dialog layout to typed fields. These are an animated background image,
 * a close icon, a content container, a reward list, a sign button, a title image and a second text
 * button. inflate builds the tree from the layout resource and binds it. bind resolves each child
 * by id in declaration order and throws on the first that is absent. The resulting references are
 * final and all non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class SignRewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView animBgView;

  @NonNull
  public final ImageView closeView;

  /**
   * A nested container found by id, distinct from rootView, which is the top of the inflated tree.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView signButton;

  @NonNull
  public final ImageView signTitle;

  @NonNull
  public final TextView svipTextButton;

  public SignRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animBgView, @NonNull ImageView closeView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView signButton, @NonNull ImageView signTitle, @NonNull TextView svipTextButton) {
    this.rootView = rootView;
    this.animBgView = animBgView;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.signButton = signButton;
    this.signTitle = signTitle;
    this.svipTextButton = svipTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false here lets parent supply layout params only. The explicit
    // addView below does the attaching and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialogfragment_sign_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignRewardDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from any lookup leaves id set to the view that failed and jumps past the constructor
    // to the exception.
    missingId: {
      id = R.id.animBgView;
      ImageView animBgView = ViewBindings.findChildViewById(rootView, id);
      if (animBgView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // The generic lookup casts to the declared type. A view of another class under this id
      // throws ClassCastException here instead of being treated as missing.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.signButton;
      TextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.signTitle;
      ImageView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.svipTextButton;
      TextView svipTextButton = ViewBindings.findChildViewById(rootView, id);
      if (svipTextButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws if the root is not a
      // ConstraintLayout.
      return new SignRewardDialogBinding((ConstraintLayout) rootView, animBgView, closeView,
          contentLayout, recyclerView, signButton, signTitle, svipTextButton);
    }
    // Example: if svipTextButton is the only missing view, all earlier lookups pass and the
    // message ends with a name of the form package:id/svipTextButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
