/*
 * Inflates the <merge> layout girl_tab_layout into a caller's parent and binds five TextViews used
 * as buttons: achievement, level, newUser, sh and shop. inflate attaches the merged views to
 * parent and then calls bind on parent, so the parent acts as the binding's root. bind searches
 * for each id in field order and throws at the first one it cannot find, naming it by resource
 * name.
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

/**
 * Binds R.layout.girl_tab_layout, a <merge> layout inflated into its parent, and its 5 required views.
 */
public final class GirlTabLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, since a merge layout adds its views to that group rather
   * than creating a root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView achievementButton;

  @NonNull
  public final TextView levelButton;

  @NonNull
  public final TextView newUserButton;

  @NonNull
  public final TextView shButton;

  @NonNull
  public final TextView shopButton;

  public GirlTabLayoutBinding(@NonNull View rootView, @NonNull TextView achievementButton, @NonNull TextView levelButton, @NonNull TextView newUserButton, @NonNull TextView shButton, @NonNull TextView shopButton) {
    this.rootView = rootView;
    this.achievementButton = achievementButton;
    this.levelButton = levelButton;
    this.newUserButton = newUserButton;
    this.shButton = shButton;
    this.shopButton = shopButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails early with a clear message, because a merge layout needs a group to receive its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which serves as the root.
    inflater.inflate(R.layout.girl_tab_layout, parent);
    // bind receives the parent rather than any inflated view. The inflate call above adds the
    // views and produces no new root.
    return bind(parent);
  }

  @NonNull
  public static GirlTabLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // For example, if the first three buttons are present but shButton is not, the block exits
    // with id equal to R.id.shButton. shopButton is never looked up, and the thrown message names
    // shButton.
    missingId: {
      id = R.id.achievementButton;
      TextView achievementButton = ViewBindings.findChildViewById(rootView, id);
      if (achievementButton == null) {
        break missingId;
      }

      id = R.id.levelButton;
      TextView levelButton = ViewBindings.findChildViewById(rootView, id);
      if (levelButton == null) {
        break missingId;
      }

      id = R.id.newUserButton;
      TextView newUserButton = ViewBindings.findChildViewById(rootView, id);
      if (newUserButton == null) {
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

      return new GirlTabLayoutBinding(rootView, achievementButton, levelButton, newUserButton, shButton, shopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
