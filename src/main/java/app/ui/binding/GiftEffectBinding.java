/*
 * Wraps the view_gift_effct layout, whose root is itself the TransparentVideoView. No child lookup
 * is needed, so nothing can be reported missing, and both fields hold that one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.transparentvideoview.TransparentVideoView;

public final class GiftEffectBinding implements ViewBinding {
  @NonNull
  public final TransparentVideoView rootView;

  @NonNull
  public final TransparentVideoView effectView;

  public GiftEffectBinding(@NonNull TransparentVideoView rootView,
      @NonNull TransparentVideoView effectView) {
    this.rootView = rootView;
    this.effectView = effectView;
  }

  @Override
  @NonNull
  public TransparentVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent; the caller attaches it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_effct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftEffectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a view of any other type fails here with ClassCastException, and
    // the same reference fills both constructor parameters.
    TransparentVideoView effectView = (TransparentVideoView) rootView;

    return new GiftEffectBinding((TransparentVideoView) rootView, effectView);
  }
}
