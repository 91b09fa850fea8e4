/*
 * inflate creates the item view, adds it to a parent only if asked, and hands it to bind, which
 * resolves the single text view or fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for view_prinolia_home_item: one required TextView under a ConstraintLayout root.
 */
public final class PrinoLiaHomeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  public PrinoLiaHomeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinoLiaHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_prinolia_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinoLiaHomeItemBinding bind(@NonNull View rootView) {
    // With only one lookup there is no id variable or labeled block; R.id.text is used directly
    // for both the lookup and the error message.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the successful lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException only when the text view exists.
    return new PrinoLiaHomeItemBinding((ConstraintLayout) rootView, text);
  }
}
