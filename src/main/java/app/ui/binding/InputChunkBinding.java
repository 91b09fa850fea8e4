/*
 * Wraps one plain View, found by id under a parent into which the layout has been inflated;
 * inflate attaches the layout and binds against the parent, and bind throws with the missing id's
 * name if the view is not there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

public final class InputChunkBinding implements androidx.viewbinding.ViewBinding {
  @NonNull public final View rootView;

  /**
   * Typed as View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull public final View inputChunk;

  public InputChunkBinding(@NonNull View rootView, @NonNull View inputChunk) {
    this.rootView = rootView;
    this.inputChunk = inputChunk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputChunkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_input_chunk, parent);
    return bind(parent);
  }

  @NonNull
  public static InputChunkBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only routes the null case to the shared error below.
    missingId: {
      id = R.id.inputChunk;
      View inputChunk = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputChunk == null) {
        break missingId;
      }

      return new InputChunkBinding(rootView, inputChunk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
