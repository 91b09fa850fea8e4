/*
 * Inflates a layout straight into a parent the caller supplies, then holds typed references to
 * four text views found inside it. inflate adds the layout's children to that parent and hands the
 * parent to bind, so the parent itself becomes the binding's root. bind looks up the four ids in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class BoyTabLayoutBinding implements ViewBinding {
  /**
   * The parent that was passed to inflate, or whatever view was handed to bind; getRoot returns it
   * as is.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView nobleButton;

  @NonNull
  public final TextView shButton;

  @NonNull
  public final TextView shopButton;

  @NonNull
  public final TextView signButton;

  public BoyTabLayoutBinding(@NonNull View rootView, @NonNull TextView nobleButton,
      @NonNull TextView shButton, @NonNull TextView shopButton, @NonNull TextView signButton) {
    this.rootView = rootView;
    this.nobleButton = nobleButton;
    this.shButton = shButton;
    this.shopButton = shopButton;
    this.signButton = signButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoyTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so the parent is checked explicitly and the
    // message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not needed
    // and the lookups then search parent.
    inflater.inflate(R.layout.boy_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BoyTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nobleButton;
      TextView nobleButton = ViewBindings.findChildViewById(rootView, id);
      if (nobleButton == null) {
        break missingId;
      }

      id = R.id.shButton;
      TextView shButton = ViewBindings.findChildViewById(rootView, id);
      if (shButton == null) {
        break missingId;
      }

      id = R.id.shopButton;
      TextView shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      id = R.id.signButton;
      TextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      return new BoyTabLayoutBinding(rootView, nobleButton, shButton, shopButton, signButton);
    }
    // Reached only through a break, so id holds the first lookup that returned null; if
    // nobleButton is found but shButton is not, the message names shButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
