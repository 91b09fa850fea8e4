package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.overlay.TopNewJallaLixV3FloatView;

/**
 * Binding for a merge-style layout. rootView is the parent passed to inflate, and jallaLixV3View is
 * its only required child.
 */
public final class LayoutChatupv3FloatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TopNewJallaLixV3FloatView jallaLixV3View;

  public LayoutChatupv3FloatBinding(@NonNull View rootView,
      @NonNull TopNewJallaLixV3FloatView jallaLixV3View) {
    this.rootView = rootView;
    this.jallaLixV3View = jallaLixV3View;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatupv3FloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check stops a null parent before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is merged into parent, so parent serves as the root.
    inflater.inflate(R.layout.layout_chatupv3_float, parent);
    // Each call adds the layout's children to parent again.
    return bind(parent);
  }

  @NonNull
  public static LayoutChatupv3FloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.jallaLixV3View;
      TopNewJallaLixV3FloatView jallaLixV3View = (TopNewJallaLixV3FloatView) ViewBindings.findChildViewById(rootView, id);
      if (jallaLixV3View == null) {
        break missingId;
      }

      return new LayoutChatupv3FloatBinding(rootView, jallaLixV3View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
