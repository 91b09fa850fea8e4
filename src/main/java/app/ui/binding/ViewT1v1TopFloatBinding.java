/*
 * Binds a layout inflated straight into a caller-supplied parent, which then serves as the root,
 * exposing five image or text views, a ConstraintLayout and one plain View as final fields.
 * inflate checks parent, adds the layout's views to it and runs bind on parent. bind searches the
 * ids in a fixed order and hands the results to the constructor by position. The first id not
 * found stops the search and raises a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewT1v1TopFloatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView callType;

  @NonNull
  public final TextView callTypeText;

  /**
   * Typed as plain View, so bind finds it with no cast and any view class carrying this id is
   * accepted.
   */
  @NonNull
  public final View flag;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView refuse;

  public ViewT1v1TopFloatBinding(@NonNull View rootView, @NonNull ImageView accept,
      @NonNull ImageView avatar, @NonNull ConstraintLayout bottomBar,
      @NonNull ImageView callType, @NonNull TextView callTypeText, @NonNull View flag,
      @NonNull TextView nickname, @NonNull ImageView refuse) {
    this.rootView = rootView;
    this.accept = accept;
    this.avatar = avatar;
    this.bottomBar = bottomBar;
    this.callType = callType;
    this.callTypeText = callTypeText;
    this.flag = flag;
    this.nickname = nickname;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewT1v1TopFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime; a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the layout's views as children of
    // parent.
    inflater.inflate(R.layout.view_t1v1_top_float, parent);
    // parent is bound as the root, so getRoot returns the caller's ViewGroup and every field is
    // searched for beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewT1v1TopFloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow the field order, so only the first gap is reported: if avatar and refuse are
    // both missing, accept is found, the search stops at avatar and the message names avatar
    // alone.
    missingId: {
      id = R.id.accept;
      ImageView accept = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.callType;
      ImageView callType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.callTypeText;
      TextView callTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callTypeText == null) {
        break missingId;
      }

      id = R.id.flag;
      // No cast is needed since the field type is View.
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.refuse;
      ImageView refuse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      // Arguments are matched by position, and several share the type ImageView or TextView, so a
      // swap would compile but bind the wrong view to a field.
      return new ViewT1v1TopFloatBinding(rootView, accept, avatar, bottomBar, callType,
          callTypeText, flag, nickname, refuse);
    }
    // getResourceName converts the numeric id into its full name, with package, type id and entry
    // name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
