/*
 * Binds the call message item. inflate builds the item as a detached tree under an optional
 * parent, optionally adds it, and then bind fetches six child views by id and wraps them together
 * with the root. The root must be a ConstraintLayout because bind casts it. Lookups run in a fixed
 * order, and the first absent id ends the search with a NullPointerException naming that id, so
 * any binding that is returned holds all six views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Based on R.layout.item_message_call. */
public final class CallMessageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers the layout type without a cast on their
   * side.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView callType;

  @NonNull
  public final TextView callTypeDesc;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  public CallMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView button, @NonNull ImageView callType, @NonNull TextView callTypeDesc,
      @NonNull TextView nickname, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.button = button;
    this.callType = callType;
    this.callTypeDesc = callTypeDesc;
    this.nickname = nickname;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and may be null here; the
    // returned root is the item view itself.
    View root = inflater.inflate(R.layout.item_message_call, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException; in
    // both cases the binding is built from root.
    if (attachToParent) {
      parent.addView(root);
    }
    return CallMessageBinding.bind(root);
  }

  @NonNull
  public static CallMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = R.id.callType;
      ImageView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.callTypeDesc;
      TextView callTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (callTypeDesc == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even when all six ids were found beneath it.
      return new CallMessageBinding((ConstraintLayout) rootView, avatar, button, callType,
          callTypeDesc, nickname, time);
    }
    // getResourceName turns the first missing id into its full resource name ending in id/<entry>,
    // such as id/callTypeDesc when that lookup fails, and the name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
