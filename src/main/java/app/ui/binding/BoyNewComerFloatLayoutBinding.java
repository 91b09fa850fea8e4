/*
 * Binds the boy_new_comer_float_layout views, which are inflated straight into a parent the caller
 * supplies rather than under a root of their own. inflate attaches the layout's content to that
 * parent and then binds on the parent itself, so getRoot returns the parent and the seven child
 * views are looked up beneath it. bind throws at the first absent id; otherwise it returns an
 * instance with every field set.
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

public final class BoyNewComerFloatLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it is typed as a plain
   * View because bind applies no cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView countdownBackground;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ConstraintLayout realContentLayout;

  @NonNull
  public final ImageView stateWaitCountdown;

  @NonNull
  public final ImageView stateWaitGet;

  @NonNull
  public final ImageView tipGetNextDay;

  @NonNull
  public final ConstraintLayout wrapLayout;

  public BoyNewComerFloatLayoutBinding(@NonNull View rootView,
      @NonNull ImageView countdownBackground, @NonNull TextView countdownText,
      @NonNull ConstraintLayout realContentLayout, @NonNull ImageView stateWaitCountdown,
      @NonNull ImageView stateWaitGet, @NonNull ImageView tipGetNextDay,
      @NonNull ConstraintLayout wrapLayout) {
    this.rootView = rootView;
    this.countdownBackground = countdownBackground;
    this.countdownText = countdownText;
    this.realContentLayout = realContentLayout;
    this.stateWaitCountdown = stateWaitCountdown;
    this.stateWaitGet = stateWaitGet;
    this.tipGetNextDay = tipGetNextDay;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoyNewComerFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with an exception naming the argument, since the layout has
    // nowhere to be attached otherwise.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches to parent, so the inflated views
    // become children of parent and bind must search parent, not the returned view.
    inflater.inflate(R.layout.boy_new_comer_float_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BoyNewComerFloatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Ids and fields differ in two places: countdownBackground comes from countdownBg and
      // realContentLayout from realContent, so renaming either id in the layout needs the matching
      // change here.
      id = R.id.countdownBg;
      ImageView countdownBackground = ViewBindings.findChildViewById(rootView, id);
      if (countdownBackground == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.realContent;
      ConstraintLayout realContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (realContentLayout == null) {
        break missingId;
      }

      id = R.id.stateWaitCountdown;
      ImageView stateWaitCountdown = ViewBindings.findChildViewById(rootView, id);
      if (stateWaitCountdown == null) {
        break missingId;
      }

      id = R.id.stateWaitGet;
      ImageView stateWaitGet = ViewBindings.findChildViewById(rootView, id);
      if (stateWaitGet == null) {
        break missingId;
      }

      id = R.id.tipGetNextDay;
      ImageView tipGetNextDay = ViewBindings.findChildViewById(rootView, id);
      if (tipGetNextDay == null) {
        break missingId;
      }

      id = R.id.wrapLayout;
      ConstraintLayout wrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapLayout == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View, so any parent type is accepted
      // as the root.
      return new BoyNewComerFloatLayoutBinding(rootView, countdownBackground, countdownText,
          realContentLayout, stateWaitCountdown, stateWaitGet, tipGetNextDay, wrapLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
