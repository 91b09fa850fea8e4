package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for view_hd_gq_float. It is inflated into a caller-supplied parent that serves as the
 * root.
 */
public final class HdGqFloatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView stateView;

  public HdGqFloatBinding(@NonNull View rootView, @NonNull ImageView bgView,
      @NonNull ImageView stateView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HdGqFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent lets bind(parent) find both children.
    inflater.inflate(R.layout.view_hd_gq_float, parent);
    return bind(parent);
  }

  @NonNull
  public static HdGqFloatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Field names differ from ids: bgView uses R.id.bg and stateView uses R.id.state.
      id = R.id.bg;
      ImageView bgView = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView stateView = ViewBindings.findChildViewById(rootView, R.id.state);
      if (stateView == null) {
        break missingId;
      }

      return new HdGqFloatBinding(rootView, bgView, stateView);
    }
    // Reached only via a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
