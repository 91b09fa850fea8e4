/*
 * Binds the fragment_tp_room_float layout. inflate builds the tree and hands the root to bind,
 * which finds a full-screen FrameLayout and a LiveFloatGiftLayout by id and stores them with the
 * root. The first id not found ends bind with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.floatgift2.LiveFloatGiftLayout;

public final class TpRoomFloatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullScreenContainer;

  /**
   * Comes from the layFloatGift id and must be a LiveFloatGiftLayout; any other view class there
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LiveFloatGiftLayout floatGiftLayout;

  public TpRoomFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullScreenContainer, @NonNull LiveFloatGiftLayout floatGiftLayout) {
    this.rootView = rootView;
    this.fullScreenContainer = fullScreenContainer;
    this.floatGiftLayout = floatGiftLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpRoomFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is attached only through the addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tp_room_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpRoomFloatBinding bind(@NonNull View rootView) {
    int id;
    // fullScreen is searched first, so if both ids are missing the message names fullScreen.
    missingId: {
      id = R.id.fullScreen;
      FrameLayout fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.layFloatGift;
      LiveFloatGiftLayout layFloatGift = ViewBindings.findChildViewById(rootView, id);
      if (layFloatGift == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new TpRoomFloatBinding((ConstraintLayout) rootView, fullScreen, layFloatGift);
    }
    // id here is the id that was not found, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
