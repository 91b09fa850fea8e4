/*
 * Binds the guess_number_view layout once it has been inflated straight into a required parent,
 * exposing its two NoClickRecyclerView children. inflate adds the layout's content to parent and
 * then runs bind on parent, so the parent itself becomes the binding's root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.profile.userinfo.widgets.NoClickRecyclerView;

public final class GuessNumberViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NoClickRecyclerView recyclerView1;

  @NonNull
  public final NoClickRecyclerView recyclerView2;

  public GuessNumberViewBinding(@NonNull View rootView,
      @NonNull NoClickRecyclerView recyclerView1, @NonNull NoClickRecyclerView recyclerView2) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly despite the annotation, so a null from a Java caller fails with
    // the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind searches parent's descendants and
    // getRoot later returns parent rather than a view created from this layout.
    inflater.inflate(R.layout.guess_number_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GuessNumberViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView1;
      NoClickRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      NoClickRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      return new GuessNumberViewBinding(rootView, recyclerView1, recyclerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
