/*
 * Attaches the profile_simle_menu_view children directly to a caller-supplied parent and exposes
 * an icon, a rect image and a text view. inflate adds the children to parent and binds parent
 * itself, so getRoot returns the parent rather than a new view; bind resolves the three children
 * by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ProfileSimpleMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rect;

  @NonNull
  public final TextView text;

  public ProfileSimpleMenuBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull ImageView rect, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.rect = rect;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSimpleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the NonNull annotation, so a null parent fails before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With two arguments the inflater attaches the children to parent; each call adds another set.
    inflater.inflate(R.layout.profile_simle_menu_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileSimpleMenuBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception names icon, rect or text, whichever is
    // missing first.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rect;
      ImageView rect = ViewBindings.findChildViewById(rootView, id);
      if (rect == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ProfileSimpleMenuBinding(rootView, icon, rect, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
