/*
 * Binds R.layout.layout_user_edit_tag into an existing container: one image, two hint TextViews
 * and a FlexboxLayout. inflate adds the layout's views into parent and binds parent itself, so
 * getRoot returns the caller's container. bind resolves the four children in order and throws,
 * naming the id, on the first one missing.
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

import com.google.android.flexbox.FlexboxLayout;
import com.quaratia.xiaohuanle.R;

public final class UserEditTagBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView cellImage;

  @NonNull
  public final TextView cellValueHint1;

  @NonNull
  public final TextView cellValueHint2;

  @NonNull
  public final FlexboxLayout layFlexbox;

  public UserEditTagBinding(@NonNull View rootView, @NonNull ImageView cellImage,
      @NonNull TextView cellValueHint1, @NonNull TextView cellValueHint2,
      @NonNull FlexboxLayout layFlexbox) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.cellValueHint1 = cellValueHint1;
    this.cellValueHint2 = cellValueHint2;
    this.layFlexbox = layFlexbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the views have nowhere else to go; this class
    // offers no way to create a detached instance.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent because it is non-null, and bind is given parent rather
    // than the inflater's return value.
    inflater.inflate(R.layout.layout_user_edit_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static UserEditTagBinding bind(@NonNull View rootView) {
    // Set before every lookup, so on a break it names the failed child. For example, it reports
    // cellValueHint2 if cellImage and cellValueHint1 exist but cellValueHint2 does not.
    int id;
    missingId: {
      id = R.id.cellImage;
      ImageView cellImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.cellValueHint1;
      TextView cellValueHint1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cellValueHint1 == null) {
        break missingId;
      }

      id = R.id.cellValueHint2;
      TextView cellValueHint2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cellValueHint2 == null) {
        break missingId;
      }

      id = R.id.layFlexbox;
      FlexboxLayout layFlexbox = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (layFlexbox == null) {
        break missingId;
      }

      // rootView is not cast, so any View container is accepted.
      return new UserEditTagBinding(rootView, cellImage, cellValueHint1, cellValueHint2,
          layFlexbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
