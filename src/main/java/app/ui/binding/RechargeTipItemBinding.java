/*
 * Binds a layout whose root is itself the only view of interest, a TextView. inflate creates it
 * detached, optionally attaches it, and bind casts the root instead of searching for a child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaratia.xiaohuanle.R;

public final class RechargeTipItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull public final TextView rootView;

  @NonNull public final TextView tipText;

  public RechargeTipItemBinding(@NonNull TextView rootView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  public @NonNull TextView getRoot() {
    return rootView;
  }

  public static @NonNull RechargeTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull RechargeTipItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens: tipText and rootView end up as the same TextView object, and a root of
    // any other class fails this cast with ClassCastException.
    TextView tipText = (TextView) rootView;

    return new RechargeTipItemBinding((TextView) rootView, tipText);
  }
}
