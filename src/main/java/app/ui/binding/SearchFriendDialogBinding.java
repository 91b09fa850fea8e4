/*
 * Gives typed access to an EditText, two TextViews and a RecyclerView in the
 * shop_search_friend_dialog_fragment layout, whose root must be a ConstraintLayout. inflate
 * creates the view tree and passes it to bind. bind resolves the four children by id and throws at
 * the first one not found, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout shop_search_friend_dialog_fragment.xml.
 *
 * <p>Provides access to all child views of the layout
 * without the need for findViewById.
 */
public final class SearchFriendDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView submit;

  public SearchFriendDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerView, @NonNull EditText search, @NonNull TextView submit) {
    this.root = root;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.search = search;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_search_friend_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFriendDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw after this block, skipping the constructor call, with
    // id still holding the id of the view that was absent.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, for instance
      // when bind is called on a view from another layout.
      return new SearchFriendDialogBinding((ConstraintLayout) rootView, emptyText, recyclerView,
          search, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
