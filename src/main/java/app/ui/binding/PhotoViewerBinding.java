/*
 * Binds the activity_photo_viewer layout, a root ConstraintLayout holding a LinearLayout indicator
 * and a BugFixViewPager. inflate builds the layout and passes the root to bind. bind looks up the
 * two children in order and either returns a fully filled instance or throws, naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.pub.BugFixViewPager;

public final class PhotoViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout photoViewIndicator;

  @NonNull
  public final BugFixViewPager viewPager;

  public PhotoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout photoViewIndicator, @NonNull BugFixViewPager viewPager) {
    this.rootView = rootView;
    this.photoViewIndicator = photoViewIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; attaching is done separately with
   * addView and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // If photoViewIndicator is absent the search stops there, so viewPager is never looked up and
    // the message names photoViewIndicator.
    missingId: {
      id = R.id.photoViewIndicator;
      LinearLayout photoViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoViewIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BugFixViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView requires the inflated root to be a ConstraintLayout.
      return new PhotoViewerBinding((ConstraintLayout) rootView, photoViewIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
