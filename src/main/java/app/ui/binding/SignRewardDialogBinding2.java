/*
 * Binds a dialog layout whose ConstraintLayout root holds two ImageViews, a nested
 * ConstraintLayout, a RecyclerView and two TextViews. inflate builds the root detached, adds it to
 * a parent only on request and calls bind, which searches under the root for each of the six views
 * in a fixed order. A missing view ends the search and raises a NullPointerException naming its
 * resource id; otherwise the root is cast and every reference is stored in a final field.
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

import com.quaratia.xiaohuanle.R;

public final class SignRewardDialogBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView closeView;

  /**
   * A nested layout looked up by id beneath the root, kept apart from rootView even though both
   * have the same type.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView signButton;

  @NonNull public final ImageView signTitle;

  @NonNull public final TextView svipTextButton;

  public SignRewardDialogBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView signButton,
      @NonNull ImageView signTitle, @NonNull TextView svipTextButton) {
    this.rootView = rootView;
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
  public static SignRewardDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below, so the root is never added twice; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.sw_dialogfragment_sign_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignRewardDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // Checks run closeView, contentLayout, recyclerView, signButton, signTitle, svipTextButton;
    // since id is set before each lookup, a break reports the earliest missing one, for example
    // signButton when both it and svipTextButton are absent.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.signButton;
      TextView signButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.signTitle;
      ImageView signTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.svipTextButton;
      TextView svipTextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svipTextButton == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SignRewardDialogBinding2((ConstraintLayout) rootView, closeView, contentLayout,
          recyclerView, signButton, signTitle, svipTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
