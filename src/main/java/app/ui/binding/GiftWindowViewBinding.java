/*
 * Attaches the hy_gift_window_view children directly to a caller-supplied parent and exposes the
 * close button, background image, and the hour, minute and second text views with their separators
 * inside a time container. The binding's root is that parent, not a view created here: inflate
 * adds the children to parent and then binds parent itself. bind looks up each child by id and
 * throws on the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class GiftWindowViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind; getRoot returns it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView hyGiftWindowBg;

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

  public GiftWindowViewBinding(@NonNull View rootView, @NonNull ImageView closeView,
      @NonNull ImageView hyGiftWindowBg, @NonNull ConstraintLayout timeContentLayout,
      @NonNull TextView timeDot1, @NonNull TextView timeDot2,
      @NonNull TextView timeH, @NonNull TextView timeM,
      @NonNull TextView timeS) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.hyGiftWindowBg = hyGiftWindowBg;
    this.timeContentLayout = timeContentLayout;
    this.timeDot1 = timeDot1;
    this.timeDot2 = timeDot2;
    this.timeH = timeH;
    this.timeM = timeM;
    this.timeS = timeS;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is marked NonNull, but this explicit check still throws a NullPointerException named
    // parent before any inflation when null is passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, so calling this twice on
    // the same parent adds a second copy of every child.
    inflater.inflate(R.layout.hy_gift_window_view, parent);
    // The views were added under parent, so parent is the tree that bind searches and the root the
    // binding keeps.
    return bind(parent);
  }

  @NonNull
  public static GiftWindowViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order closeView, hyGiftWindowBg, timeContentLayout, timeDot1, timeDot2,
    // timeH, timeM, timeS; the id set just before a break names the first missing view in the
    // exception.
    missingId: {
      // The field is named closeView but the lookup uses closeView. Renaming either side breaks
      // this lookup.
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.hyGiftWindowBg;
      ImageView hyGiftWindowBg = ViewBindings.findChildViewById(rootView, id);
      if (hyGiftWindowBg == null) {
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

      return new GiftWindowViewBinding(rootView, closeView, hyGiftWindowBg, timeContentLayout,
          timeDot1, timeDot2, timeH, timeM, timeS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
