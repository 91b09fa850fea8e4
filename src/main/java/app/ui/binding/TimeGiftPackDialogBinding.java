/*
 * Binds the time_giftpack_dialog layout, whose ConstraintLayout root is exposed twice, as rootView
 * and as layout, alongside a close ImageView and a TimeGiftPackView. inflate produces the root,
 * optionally attaches it, and passes it to bind. bind needs both child IDs present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.hd.timegiftbag.widgets.TimeGiftPackView;

/**
 * 限时礼包弹窗（time_giftpack_dialog）的 ViewBinding。
 */
public final class TimeGiftPackDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * The same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TimeGiftPackView timeGiftPackView;

  public TimeGiftPackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull ConstraintLayout layout,
      @NonNull TimeGiftPackView timeGiftPackView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.layout = layout;
    this.timeGiftPackView = timeGiftPackView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeGiftPackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_giftpack_dialog, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeGiftPackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeGiftPackDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The root doubles as layout. This cast comes after closeView is found, so an absent
      // closeView is reported before a wrong root type can throw.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.timeGiftPackView;
      TimeGiftPackView timeGiftPackView = ViewBindings.findChildViewById(rootView, id);
      if (timeGiftPackView == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments receive the same root view.
      return new TimeGiftPackDialogBinding((ConstraintLayout) rootView, closeView, layout,
          timeGiftPackView);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
