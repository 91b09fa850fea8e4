/*
 * Holds the views of the dialog_hy_gift layout: a top background image, title, close icon, go
 * button, a content area, and a time section with hour, minute and second text views split by two
 * dot texts. inflate creates the layout and passes its root to bind, or bind can be called on a
 * view already inflated from it. bind resolves eleven ids in a fixed order and returns a binding
 * only when every one is found. Otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class HyGiftDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Typed only as View, so callers can change its visibility, size or listeners but cannot use any
   * layout-specific methods without a cast.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final TextView goButton;

  @NonNull
  public final TextView hyTitle;

  /**
   * The time container, the hour, minute and second texts, and the two dot texts are separate
   * fields, so each part of the time display can be updated on its own.
   */
  @NonNull
  public final ConstraintLayout timeContentLayout;

  @NonNull
  public final TextView timeDot1;

  @NonNull
  public final TextView timeDot2;

  @NonNull
  public final TextView timeH;

  @NonNull
  public final TextView timeM;

  @NonNull
  public final TextView timeS;

  @NonNull
  public final ImageView topBackground;

  public HyGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView,
      @NonNull View contentLayout, @NonNull TextView goButton, @NonNull TextView hyTitle,
      @NonNull ConstraintLayout timeContentLayout, @NonNull TextView timeDot1,
      @NonNull TextView timeDot2, @NonNull TextView timeH, @NonNull TextView timeM,
      @NonNull TextView timeS, @NonNull ImageView topBackground) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.goButton = goButton;
    this.hyTitle = hyTitle;
    this.timeContentLayout = timeContentLayout;
    this.timeDot1 = timeDot1;
    this.timeDot2 = timeDot2;
    this.timeH = timeH;
    this.timeM = timeM;
    this.timeS = timeS;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, so bind can cast it. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_hy_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyGiftDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, and the first null ends the block with id
    // still set to that view. A layout missing timeM and topBackground therefore reports timeM.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goButton;
      TextView goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.hyTitle;
      TextView hyTitle = ViewBindings.findChildViewById(rootView, id);
      if (hyTitle == null) {
        break missingId;
      }

      id = R.id.timeContentLayout;
      ConstraintLayout timeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeContentLayout == null) {
        break missingId;
      }

      id = R.id.timeDot1;
      TextView timeDot1 = ViewBindings.findChildViewById(rootView, id);
      if (timeDot1 == null) {
        break missingId;
      }

      id = R.id.timeDot2;
      TextView timeDot2 = ViewBindings.findChildViewById(rootView, id);
      if (timeDot2 == null) {
        break missingId;
      }

      id = R.id.timeH;
      TextView timeH = ViewBindings.findChildViewById(rootView, id);
      if (timeH == null) {
        break missingId;
      }

      id = R.id.timeM;
      TextView timeM = ViewBindings.findChildViewById(rootView, id);
      if (timeM == null) {
        break missingId;
      }

      id = R.id.timeS;
      TextView timeS = ViewBindings.findChildViewById(rootView, id);
      if (timeS == null) {
        break missingId;
      }

      id = R.id.topBackground;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even after all eleven lookups have succeeded.
      return new HyGiftDialogBinding((ConstraintLayout) rootView, closeView, contentLayout, goButton,
          hyTitle, timeContentLayout, timeDot1, timeDot2, timeH, timeM, timeS, topBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
