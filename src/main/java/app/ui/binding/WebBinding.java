/*
 * Resolves the views of the activity_web layout into typed fields under a root ConstraintLayout,
 * among them a WebView, a HorizontalProgressView and a LinearLayout toolbar. inflate creates the
 * layout and passes its root to bind. bind looks up eight children in order and builds the object
 * only when all are present; otherwise it throws with the name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.HorizontalProgressView;

public final class WebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fit;

  /**
   * Bound from the id iv_left; the field name and the id differ in form.
   */
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final HorizontalProgressView loadingProgress;

  /**
   * Bound from the id rootView; the field rootView already holds the outer root, so this inner
   * RelativeLayout is a separate object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView stickyFlag;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  public WebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fit,
      @NonNull ImageView ivLeft, @NonNull HorizontalProgressView loadingProgress,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView stickyFlag,
      @NonNull LinearLayout toolbar, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.fit = fit;
    this.ivLeft = ivLeft;
    this.loadingProgress = loadingProgress;
    this.rootLayout = rootLayout;
    this.stickyFlag = stickyFlag;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand when attachToParent is true,
   * in which case parent must be non-null.
   */
  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in a fixed order; when more than one view is absent, only the first is named.
    missingId: {
      id = R.id.fit;
      ImageView fit = ViewBindings.findChildViewById(rootView, id);
      if (fit == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      HorizontalProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Looks up the child whose id is rootView, not the root passed in; the result must be a
      // RelativeLayout.
      id = R.id.rootView;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stickyFlag;
      ImageView stickyFlag = ViewBindings.findChildViewById(rootView, id);
      if (stickyFlag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All eight lookups succeeded; casting the root to ConstraintLayout throws
      // ClassCastException if the root is another type.
      return new WebBinding((ConstraintLayout) rootView, fit, ivLeft, loadingProgress, rootLayout,
          stickyFlag, toolbar, tvTitle, webView);
    }
    // Example: a layout lacking both tvTitle and webView stops at tvTitle, so the message names
    // tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
