/*
 * Binds eight children, two ImageViews and six TextViews, from a layout that inflate attaches into
 * a caller-supplied parent. The parent then serves as the root that getRoot returns and that bind
 * searches. bind looks the ids up in field order, throws with the resource name of the first one
 * that is absent, and builds the binding only when all eight are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TpApplyBtnBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView freeTip;

  @NonNull
  public final TextView textApplied;

  @NonNull
  public final TextView textBoyB;

  @NonNull
  public final TextView textBoyT;

  @NonNull
  public final TextView textG;

  @NonNull
  public final TextView textW;

  @NonNull
  public final TextView waitCount;

  public TpApplyBtnBinding(@NonNull View rootView, @NonNull ImageView bg,
      @NonNull ImageView freeTip, @NonNull TextView textApplied, @NonNull TextView textBoyB,
      @NonNull TextView textBoyT, @NonNull TextView textG, @NonNull TextView textW,
      @NonNull TextView waitCount) {
    this.rootView = rootView;
    this.bg = bg;
    this.freeTip = freeTip;
    this.textApplied = textApplied;
    this.textBoyB = textBoyB;
    this.textBoyT = textBoyT;
    this.textG = textG;
    this.textW = textW;
    this.waitCount = waitCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TpApplyBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since the layout is always attached to parent and
    // parent then becomes the root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tp_apply_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static TpApplyBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters only for the error. With both freeTip and waitCount absent, the exception
      // names freeTip because its lookup runs first.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.freeTip;
      ImageView freeTip = ViewBindings.findChildViewById(rootView, id);
      if (freeTip == null) {
        break missingId;
      }

      id = R.id.textApplied;
      TextView textApplied = ViewBindings.findChildViewById(rootView, id);
      if (textApplied == null) {
        break missingId;
      }

      id = R.id.textBoyB;
      TextView textBoyB = ViewBindings.findChildViewById(rootView, id);
      if (textBoyB == null) {
        break missingId;
      }

      id = R.id.textBoyT;
      TextView textBoyT = ViewBindings.findChildViewById(rootView, id);
      if (textBoyT == null) {
        break missingId;
      }

      id = R.id.textG;
      TextView textG = ViewBindings.findChildViewById(rootView, id);
      if (textG == null) {
        break missingId;
      }

      id = R.id.textW;
      TextView textW = ViewBindings.findChildViewById(rootView, id);
      if (textW == null) {
        break missingId;
      }

      id = R.id.waitCount;
      TextView waitCount = ViewBindings.findChildViewById(rootView, id);
      if (waitCount == null) {
        break missingId;
      }

      // Six of the arguments are TextViews, so their order against the constructor is not checked
      // by type. textBoyB and textBoyT, for instance, could be swapped without any compile error.
      return new TpApplyBtnBinding(rootView, bg, freeTip, textApplied, textBoyB, textBoyT, textG,
          textW, waitCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
