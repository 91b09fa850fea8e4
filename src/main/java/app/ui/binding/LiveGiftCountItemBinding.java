/*
 * Binds the pop_live_gift_count2_item layout, whose root is itself the only bound view, a
 * TextView. inflate creates that view, and bind wraps it without any ID lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;

public final class LiveGiftCountItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView countText;

  public LiveGiftCountItemBinding(@NonNull TextView rootView, @NonNull TextView countText) {
    this.rootView = rootView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_live_gift_count2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftCountItemBinding bind(@NonNull View rootView) {
    // The parameter is marked @NonNull, but it is also checked here, so a null root fails with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView countText = (TextView) rootView;

    // rootView and countText are the same TextView; the cast above throws ClassCastException if
    // the root is any other view type.
    return new LiveGiftCountItemBinding(countText, countText);
  }
}
