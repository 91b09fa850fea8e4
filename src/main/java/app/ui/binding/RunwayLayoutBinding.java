/*
 * Binds runwayConstraint, a FrameLayout, and runwayContent, a TextView, from runway_layout.
 * inflate attaches the layout's views to a non-null parent and binds that parent; bind throws with
 * the resource name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class RunwayLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A FrameLayout, whatever its name suggests. The lookup in bind must use the same type.
   */
  @NonNull
  public final FrameLayout runwayConstraint;

  @NonNull
  public final TextView runwayContent;

  public RunwayLayoutBinding(@NonNull View rootView, @NonNull FrameLayout runwayConstraint,
      @NonNull TextView runwayContent) {
    this.rootView = rootView;
    this.runwayConstraint = runwayConstraint;
    this.runwayContent = runwayContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RunwayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views at once. The returned view is unused because bind
    // looks through parent.
    inflater.inflate(R.layout.runway_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RunwayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.runwayConstraint;
      FrameLayout runwayConstraint = ViewBindings.findChildViewById(rootView, id);
      if (runwayConstraint == null) {
        break missingId;
      }

      // Checked after runwayConstraint, so with both absent, only runwayConstraint is named.
      id = R.id.runwayContent;
      TextView runwayContent = ViewBindings.findChildViewById(rootView, id);
      if (runwayContent == null) {
        break missingId;
      }

      return new RunwayLayoutBinding(rootView, runwayConstraint, runwayContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
