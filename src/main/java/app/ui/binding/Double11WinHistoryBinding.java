/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent, so the
 * parent itself serves as the root. inflate adds the layout's views under the parent and then
 * calls bind on that same parent. bind finds two RecyclerViews, an ImageView and a TextView by id
 * and stores them in final fields. bind can also be called on its own with a view that already
 * holds these children; either way every view must be present or no binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

public final class Double11WinHistoryBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind; the four child fields are found
   * beneath it.
   */
  @NonNull public final View rootView;

  @NonNull public final RecyclerView contentRecyclerView;

  @NonNull public final ImageView emptyIcon;

  @NonNull public final TextView emptyText;

  @NonNull public final RecyclerView topRecyclerView;

  public Double11WinHistoryBinding(@NonNull View rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull ImageView emptyIcon,
      @NonNull TextView emptyText, @NonNull RecyclerView topRecyclerView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Double11WinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a named exception before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the layout to the non-null parent, so bind must search the parent
    // rather than a separate root.
    inflater.inflate(R.layout.view_double11_win_history, parent);
    return bind(parent);
  }

  @NonNull
  public static Double11WinHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so any break leaves it on the first missing view;
    // with both emptyIcon and emptyText absent, the error names emptyIcon because it is checked
    // first.
    missingId: {
      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.topRecyclerView;
      RecyclerView topRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      return new Double11WinHistoryBinding(rootView, contentRecyclerView, emptyIcon, emptyText,
          topRecyclerView);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
