/*
 * Binds a RecyclerView and a SwitchView that a layout places directly into a caller-supplied
 * parent, which then acts as the binding's root. inflate attaches the layout to the parent and
 * hands that same parent to bind. bind looks both views up by id and fails if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.SwitchView;

public final class GiftMembersBinding implements androidx.viewbinding.ViewBinding {
  @NonNull public final View rootView;

  @NonNull public final RecyclerView members;

  @NonNull public final SwitchView switchView;

  public GiftMembersBinding(@NonNull View rootView, @NonNull RecyclerView members,
      @NonNull SwitchView switchView) {
    this.rootView = rootView;
    this.members = members;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftMembersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the annotation does not stop one at run time and the
    // parent is needed both for attaching and as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_tp_gift_members, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftMembersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.members;
      RecyclerView members = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      // The switch field is filled from the id switch1, so renaming the field does not change
      // which view is found.
      id = R.id.switch1;
      SwitchView switchView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new GiftMembersBinding(rootView, members, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
