/*
 * Wraps the item_girl_qt layout, whose root is a ConstraintLayout, and exposes its single required
 * image child, content. inflate creates the root, attaches it only when asked, and passes it to
 * bind. bind either finds content and builds the binding or throws, naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/** View Binding object for layout file 'item_girl_qt'. */
public final class GirlQtItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView content;

  public GirlQtItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlQtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the parent's layout params while
    // leaving the attach decision to the caller. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_girl_qt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlQtItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // A view with id content that is not an ImageView throws a ClassCastException at this
      // assignment instead of the missing-view error.
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // here after content has already been found.
      return new GirlQtItemBinding((ConstraintLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
