/*
 * Binds the view_game_zp_button layout, which inflate adds straight into a caller-supplied parent.
 * bind then searches that parent for four ids. The parent itself becomes rootView, so getRoot
 * returns the container the caller passed in, not a new view. The first id that is not found ends
 * bind with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@link View}.
 */
public final class GameZpButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Like imageFlag, this is kept as a plain View with no cast, so any view class under this id is
   * accepted.
   */
  @NonNull
  public final View image;

  @NonNull
  public final View imageFlag;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  public GameZpButtonBinding(@NonNull View rootView, @NonNull View image,
      @NonNull View imageFlag, @NonNull TextView subText, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.imageFlag = imageFlag;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameZpButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent. That is why
    // bind is given parent rather than a separate inflated root.
    inflater.inflate(R.layout.view_game_zp_button, parent);
    return bind(parent);
  }

  @NonNull
  public static GameZpButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is image, imageFlag, subText, text. With both imageFlag and text missing, the message
    // names only imageFlag.
    missingId: {
      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageFlag;
      View imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new GameZpButtonBinding(rootView, image, imageFlag, subText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
