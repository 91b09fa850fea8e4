/*
 * Binds the noble_progrss_view layout, which contributes two plain Views, nobleProgress and
 * progressView, into a caller-supplied parent. inflate attaches the layout to parent and binds
 * parent itself, so the binding's root is that parent. bind resolves both ids in order and throws
 * on the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class NobleProgressViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View nobleProgress;

  @NonNull
  public final View progressView;

  public NobleProgressViewBinding(@NonNull View rootView, @NonNull View nobleProgress,
      @NonNull View progressView) {
    this.rootView = rootView;
    this.nobleProgress = nobleProgress;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would give the inflated views nowhere to attach, so it is rejected up front
    // with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, and the returned view is
    // ignored in favor of binding parent.
    inflater.inflate(R.layout.noble_progrss_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NobleProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // If nobleProgress is missing, the break fires before id changes, so the message names
    // nobleProgress and progressView is never looked up.
    missingId: {
      id = R.id.nobleProgress;
      View nobleProgress = ViewBindings.findChildViewById(rootView, id);
      if (nobleProgress == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new NobleProgressViewBinding(rootView, nobleProgress, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
