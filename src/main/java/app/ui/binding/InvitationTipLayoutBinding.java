package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.NoClickRecyclerView;

/**
 * Binding for a merge-style layout. rootView is the caller's parent, not a view the layout
 * creates, so getRoot() returns that parent.
 */
public final class InvitationTipLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NoClickRecyclerView recyclerView;

  public InvitationTipLayoutBinding(@NonNull View rootView,
      @NonNull NoClickRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this guard raises a named
    // NullPointerException before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is merged into parent, so parent serves as the root.
    inflater.inflate(R.layout.invitation_tip_layout, parent);
    // Each call appends another copy of the layout's children to parent.
    return bind(parent);
  }

  @NonNull
  public static InvitationTipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      NoClickRecyclerView recyclerView = (NoClickRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new InvitationTipLayoutBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
