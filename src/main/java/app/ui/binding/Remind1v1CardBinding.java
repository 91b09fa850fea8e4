/*
 * Binds a layout that is inflated straight into a caller-supplied parent instead of under a root
 * of its own, so the parent acts as the binding's root. bind finds the avatar, button, text and
 * title views beneath that root and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class Remind1v1CardBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when built through inflate this is the parent, not a
   * view from the layout itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public Remind1v1CardBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull TextView button, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.button = button;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Remind1v1CardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check gives a clear NullPointerException
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the layout's
    // views become children of parent and the returned view is not needed for binding.
    inflater.inflate(R.layout.layout_remind_1v1_card, parent);
    // Binding from parent means the lookups search everything under parent, including views it
    // already held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static Remind1v1CardBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is not found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is needed because rootView is kept as a plain View, so any container type works as
      // the root.
      return new Remind1v1CardBinding(rootView, avatar, button, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
