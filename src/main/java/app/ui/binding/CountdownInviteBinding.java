/*
 * Binds the four views of a countdown invite layout that is inflated directly into a parent the
 * caller supplies. inflate adds the layout under that parent and then calls bind on the parent
 * itself. The parent therefore becomes rootView, and getRoot returns it. bind throws a
 * NullPointerException that names the first required id it cannot find.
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

public final class CountdownInviteBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView stateTextDisable;

  @NonNull
  public final TextView stateTextEnable;

  public CountdownInviteBinding(@NonNull View rootView, @NonNull TextView countdownText,
      @NonNull ImageView stateImage, @NonNull TextView stateTextDisable,
      @NonNull TextView stateTextEnable) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.stateImage = stateImage;
    this.stateTextDisable = stateTextDisable;
    this.stateTextEnable = stateTextEnable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownInviteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the layout is attached to it and it is also the view
    // that bind searches. A null parent fails here with the message parent, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_girl_send_invite_by_cd, parent);
    // bind receives the parent, not a separately inflated view, so the lookups cover everything
    // under that parent.
    return bind(parent);
  }

  @NonNull
  public static CountdownInviteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.stateTextDisable;
      TextView stateTextDisable = ViewBindings.findChildViewById(rootView, id);
      if (stateTextDisable == null) {
        break missingId;
      }

      id = R.id.stateTextEnable;
      TextView stateTextEnable = ViewBindings.findChildViewById(rootView, id);
      if (stateTextEnable == null) {
        break missingId;
      }

      return new CountdownInviteBinding(rootView, countdownText, stateImage, stateTextDisable,
          stateTextEnable);
    }
    // Reached only through a break, with id left at the lookup that returned null. For example, if
    // countdownText resolves but stateImage does not, the message ends with the full resource name
    // of stateImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
