/*
 * Binds the head_frame_layout views, a ConstraintLayout with two images, which are inflated
 * directly into a caller's parent rather than under a root of their own. inflate attaches the
 * layout to parent and then binds against parent, so getRoot returns that parent, typed as a plain
 * View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadFrameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout headFrameLayout;

  @NonNull
  public final ImageView headFrameView;

  @NonNull
  public final ImageView headView;

  public HeadFrameBinding(@NonNull View rootView, @NonNull ConstraintLayout headFrameLayout,
      @NonNull ImageView headFrameView, @NonNull ImageView headView) {
    this.rootView = rootView;
    this.headFrameLayout = headFrameLayout;
    this.headFrameView = headFrameView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadFrameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message parent before any inflation,
    // since this inflate has no unattached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // parent for them.
    inflater.inflate(R.layout.head_frame_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HeadFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headFrameLayout;
      ConstraintLayout headFrameLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headFrameLayout == null) {
        break missingId;
      }

      id = R.id.headFrameView;
      ImageView headFrameView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headFrameView == null) {
        break missingId;
      }

      id = R.id.headView;
      ImageView headView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as root as long as the three ids are found among
      // its children.
      return new HeadFrameBinding(rootView, headFrameLayout, headFrameView, headView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
