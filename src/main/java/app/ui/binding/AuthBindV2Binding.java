/*
 * Wraps the activity_auth_bind_v2 layout. inflate builds the view tree from that layout,
 * optionally adds it to a parent, then hands the root to bind. bind looks up the container,
 * emptyToolbar and loading views by id and stores them with the root in final fields. It either
 * returns a binding with every field set or throws, so callers never get a partly filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class AuthBindV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppToolbar emptyToolbar;

  @NonNull
  public final ProgressBar loading;

  public AuthBindV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppToolbar emptyToolbar,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.container = container;
    this.emptyToolbar = emptyToolbar;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthBindV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthBindV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters and adding
    // the root is left to the next step; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_auth_bind_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthBindV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyToolbar;
      AppToolbar emptyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (emptyToolbar == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AuthBindV2Binding((ConstraintLayout) rootView, container, emptyToolbar,
          loading);
    }
    // If both emptyToolbar and loading are absent, id still holds R.id.emptyToolbar because the
    // lookups stop at the first gap, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
