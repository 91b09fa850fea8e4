/*
 * Binds the hint text and progress bar of the rong_test_conversation_list_loadmore_item layout.
 * inflate pours that layout directly into a caller-given parent and then binds the parent, so the
 * parent is the root. bind requires both views and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadMoreItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ProgressBar progressBar;

  public LoadMoreItemBinding(@NonNull View rootView, @NonNull TextView hint,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.hint = hint;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this guard gives a clear "parent"
    // failure.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. Binding parent rather than the inflater's result
    // means getRoot returns the caller's container.
    inflater.inflate(R.layout.rong_test_conversation_list_loadmore_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded, in the order hint then progressBar.
      return new LoadMoreItemBinding(rootView, hint, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
