/*
 * Inflates the <merge> layout free_jalla_lix_cd_view into a caller's parent and returns typed
 * references to two ImageViews and two TextViews found beneath it. inflate adds the layout's views
 * to parent and then passes that same parent to bind, so the parent becomes the binding's root.
 * bind can also be called alone on a view that already holds these children.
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

/**
 * Binds R.layout.free_jalla_lix_cd_view, a <merge> layout inflated into its parent, and its 4 required views.
 */
public final class FreeJallaLixBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text3;

  public FreeJallaLixBinding(@NonNull View rootView, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull TextView text1, @NonNull TextView text3) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.text1 = text1;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeJallaLixBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root of its own and must be inflated into an existing group, so a null
    // parent is rejected here with a short message before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which serves as the root.
    inflater.inflate(R.layout.free_jalla_lix_cd_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FreeJallaLixBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // A break jumps past the return and falls through to the throw below, with id still holding
    // the id that failed. For example, if icon1 and icon2 are found but text1 is not, the block
    // exits with id equal to R.id.text1, and text3 is never looked up.
    missingId: {
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      return new FreeJallaLixBinding(rootView, icon1, icon2, text1, text3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
