/*
 * Binds the item_sh_qy layout, exposing its ConstraintLayout root together with the image1 image
 * and the text2 label. inflate builds the tree without attaching it, adds it to parent only when
 * asked, and passes it to bind. bind finds both children by id and throws naming whichever is
 * missing first.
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

public final class ItemShQyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView text2;

  public ItemShQyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent supplies only layout parameters; with attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_sh_qy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShQyBinding bind(@NonNull View rootView) {
    int id;
    // image1 is checked before text2, so when both are absent the message names image1.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ItemShQyBinding((ConstraintLayout) rootView, image1, text2);
    }
    // The id left in place by the failed lookup is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
