/*
 * Wraps the view_tp_queue layout's count TextView and members RecyclerView. inflate puts the
 * layout into a required parent and binds that parent, so the parent is the root and the lookups
 * search its children. bind throws naming count or members, whichever it finds missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

public final class TpQueueBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView members;

  public TpQueueBinding(@NonNull View rootView, @NonNull TextView count,
      @NonNull RecyclerView members) {
    this.rootView = rootView;
    this.count = count;
    this.members = members;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TpQueueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent receives the inflated views and is used as the root;
    // without it there would be nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tp_queue, parent);
    return bind(parent);
  }

  @NonNull
  public static TpQueueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      TextView count = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.members;
      RecyclerView members = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. rootView is stored as the plain View passed in, so
      // no cast can fail here.
      return new TpQueueBinding(rootView, count, members);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
