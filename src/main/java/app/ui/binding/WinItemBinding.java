/*
 * Binds a layout whose root is a single TextView, exposing that view both as the root and as
 * textView. inflate inflates detached, attaches on request and passes the result to bind, which
 * makes no id lookups and only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.quaratia.xiaohuanle.R;

public final class WinItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public WinItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, so callers always pass a parent, which may be null when
   * attachToParent is false.
   */
  @NonNull
  public static WinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinItemBinding bind(@NonNull View rootView) {
    // The one failure checked is a null root, reported with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast makes textView and rootView the same object; a root of another type throws
    // ClassCastException.
    TextView textView = (TextView) rootView;

    return new WinItemBinding((TextView) rootView, textView);
  }
}
