/*
 * Binds the single RecyclerView of the unread_letter_user_view resource by inflating that layout
 * directly into a parent view. Since the content is added to parent, parent becomes the binding's
 * root, and bind finds the RecyclerView beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class UnreadLetterUserBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public UnreadLetterUserBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnreadLetterUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message parent; a null parent would otherwise reach the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated content to parent, which is why parent, not a new root,
    // is handed to bind.
    inflater.inflate(R.layout.unread_letter_user_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UnreadLetterUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required id; if it is absent, id stays on it and the exception below names it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new UnreadLetterUserBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
