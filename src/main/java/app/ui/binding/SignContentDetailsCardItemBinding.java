/*
 * Binds six children of a layout attached directly into a caller-supplied parent: a plain View,
 * four TextViews and an ImageView. The parent passed to inflate becomes rootView and is the view
 * that bind searches. Children are looked up in a fixed order, and a missing one ends the lookup
 * with an exception naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignContentDetailsCardItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView signDay;

  @NonNull
  public final TextView signDesc;

  @NonNull
  public final TextView signDetails;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView signStatusButton;

  public SignContentDetailsCardItemBinding(@NonNull View rootView, @NonNull View bgView,
      @NonNull TextView signDay, @NonNull TextView signDesc, @NonNull TextView signDetails,
      @NonNull ImageView signIcon, @NonNull TextView signStatusButton) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.signDay = signDay;
    this.signDesc = signDesc;
    this.signDetails = signDetails;
    this.signIcon = signIcon;
    this.signStatusButton = signStatusButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignContentDetailsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout must be attached into parent, because this class has no overload that returns a
    // detached root.
    inflater.inflate(R.layout.sign_content_details_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SignContentDetailsCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bgView;
      // bgView is typed as plain View, so the lookup accepts a view of any class with this id. The
      // other five lookups also check their class, at the assignment.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.signDay;
      TextView signDay = ViewBindings.findChildViewById(rootView, id);
      if (signDay == null) {
        break missingId;
      }

      id = R.id.signDesc;
      TextView signDesc = ViewBindings.findChildViewById(rootView, id);
      if (signDesc == null) {
        break missingId;
      }

      id = R.id.signDetails;
      TextView signDetails = ViewBindings.findChildViewById(rootView, id);
      if (signDetails == null) {
        break missingId;
      }

      id = R.id.signIcon;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.signStatusButton;
      TextView signStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (signStatusButton == null) {
        break missingId;
      }

      // Only reached once all six lookups found a view. Any absent id leaves this block through
      // the break instead.
      return new SignContentDetailsCardItemBinding(rootView, bgView, signDay, signDesc, signDetails,
          signIcon, signStatusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
