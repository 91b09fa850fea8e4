/*
 * Binds the egg_button_view layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. The parent therefore becomes rootView. bind finds
 * the count text, label text and button view among its children, and throws with the first missing
 * id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class EggButtonViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView buttonCount;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final View buttonView;

  public EggButtonViewBinding(@NonNull View rootView, @NonNull TextView buttonCount,
      @NonNull TextView buttonText, @NonNull View buttonView) {
    this.rootView = rootView;
    this.buttonCount = buttonCount;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EggButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added directly to parent, so no binding can exist without one; a null parent
    // is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent and returns parent. bind
    // therefore searches parent, which may also hold other children.
    inflater.inflate(R.layout.egg_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EggButtonViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonCount;
      TextView buttonCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCount == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.buttonView;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      return new EggButtonViewBinding(rootView, buttonCount, buttonText, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
