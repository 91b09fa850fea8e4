/*
 * Binds the fragment_big_gift_display layout, whose ConstraintLayout root holds a single
 * GiftEffectView. inflate creates the layout and calls bind. bind looks up that one child and
 * returns a binding or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.GiftEffectView;

public final class BigGiftDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GiftEffectView giftEffectView;

  public BigGiftDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftEffectView giftEffectView) {
    this.rootView = rootView;
    this.giftEffectView = giftEffectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigGiftDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned view is the layout's own root, and it is added
    // to parent only on request. Setting attachToParent to true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_big_gift_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigGiftDisplayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.giftEffectView;
      GiftEffectView giftEffectView = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BigGiftDisplayBinding((ConstraintLayout) rootView, giftEffectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
