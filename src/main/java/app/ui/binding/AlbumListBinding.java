/*
 * Wraps the fragment_album_list layout: inflate builds the view tree and hands its root to bind,
 * which finds the list and empty-text views by id and stores them with the root in final fields,
 * so callers reach them without further lookups. A missing child view, or a root that is not a
 * ConstraintLayout, fails inside bind rather than later when a field is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class AlbumListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumListView;

  @NonNull
  public final TextView emptyView;

  public AlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumListView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.albumListView = albumListView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it, and the inflater never
    // attaches here; attaching is left to the flag below, so attachToParent set to true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.albumListView;
      RecyclerView albumListView = ViewBindings.findChildViewById(rootView, id);
      if (albumListView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast then needs the layout root to be a
      // ConstraintLayout, or a ClassCastException replaces the missing-view error.
      return new AlbumListBinding((ConstraintLayout) rootView, albumListView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
