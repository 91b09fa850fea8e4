/*
 * Wraps the jallalix_settings_list_header layout so callers hold its ConstraintLayout root and its
 * add button together. inflate creates the layout and passes the root to bind, which yields the
 * binding or an exception naming the id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for the list header layout. Its single view, addJallaLixButton, must exist or bind throws.
 */
public final class JallaLixSettingsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addJallaLixButton;

  public JallaLixSettingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addJallaLixButton) {
    this.rootView = rootView;
    this.addJallaLixButton = addJallaLixButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JallaLixSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so inflate returns it rather than parent. It is added to
    // parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.jallalix_settings_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JallaLixSettingsHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.addJallaLixButton;
      ImageView addJallaLixButton = ViewBindings.findChildViewById(rootView, id);
      if (addJallaLixButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new JallaLixSettingsHeaderBinding((ConstraintLayout) rootView, addJallaLixButton);
    }
    // The only id checked is addJallaLixButton, so the message can only name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
