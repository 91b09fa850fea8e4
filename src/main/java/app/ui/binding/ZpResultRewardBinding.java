/*
 * Binds views that a layout adds straight into a caller-supplied parent, with the parent serving
 * as the binding's root. inflate attaches the layout to the parent and then calls bind on that
 * parent. bind looks up five children by id, four TextViews and one ImageView. bind also works on
 * any view that already contains them, and it fails on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

public final class ZpResultRewardBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as View rather than ViewGroup because it is whichever view bind received; after inflate
   * it is the parent.
   */
  @NonNull public final View rootView;

  @NonNull public final TextView giftCount;

  @NonNull public final ImageView giftIcon;

  @NonNull public final TextView giftName;

  @NonNull public final TextView text1;

  @NonNull public final TextView unit;

  public ZpResultRewardBinding(@NonNull View rootView, @NonNull TextView giftCount,
      @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull TextView text1,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.text1 = text1;
    this.unit = unit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZpResultRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is stopped here because the annotation is not checked at run time and
    // inflation needs a parent to hold the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the views to parent, so calling inflate again on the same parent adds them a
    // second time.
    inflater.inflate(R.layout.view_zp_result_reward, parent);
    return bind(parent);
  }

  @NonNull
  public static ZpResultRewardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if text1 is the first absent view, the block breaks with
    // id equal to R.id.text1 and the message names it.
    missingId: {
      id = R.id.giftCount;
      TextView giftCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new ZpResultRewardBinding(rootView, giftCount, giftIcon, giftName, text1, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
