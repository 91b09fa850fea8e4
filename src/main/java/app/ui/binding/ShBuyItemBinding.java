/*
 * Wraps item_sh_buy, a ConstraintLayout root with one status image and two text views, in a
 * binding with a field for each. inflate creates the root, optionally attaches it, and passes it
 * to bind. bind looks up state, then the two text views, and builds the binding only when all
 * three are found. Otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/** View Binding object for layout file 'item_sh_buy'. */
public final class ShBuyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ShBuyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView state,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.state = state;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sh_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShBuyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.state;
      // state is checked first, so a layout missing every child reports the state id in its error.
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The field primaryText is looked up by the id primaryText. The field name does not affect the
      // search.
      id = R.id.text1;
      // The search uses R.id.text1, so the layout's first text view must carry the id text1. If it
      // is absent, the error message names text1.
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // secondaryText uses secondaryText from com.faceunity's R class. That constant must match the id in
      // this layout, or bind throws here.
      id = R.id.text2;
      // R.id.text2 here comes from the app's R class imported at the top of the file. The second
      // text view must carry the id text2 for this lookup to succeed.
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The order of arguments follows the constructor: state, then primaryText, then
      // secondaryText. The root must be a ConstraintLayout for the cast to pass.
      return new ShBuyItemBinding((ConstraintLayout) rootView, state, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
