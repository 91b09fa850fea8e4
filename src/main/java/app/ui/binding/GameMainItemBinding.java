/*
 * Binds the game_main_item layout to typed fields for an icon and a text view, with the root
 * ConstraintLayout exposed a second time as container. inflate inflates the layout and hands it to
 * bind, which finds both children and throws with the missing id's name if either is absent.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameMainItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameText;

  public GameMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView gameIcon,
      @NonNull TextView gameText) {
    this.rootView = rootView;
    this.container = container;
    this.gameIcon = gameIcon;
    this.gameText = gameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; addView below attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.game_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMainItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // container is the root itself, not a lookup result, so container and rootView are always
      // the same object and it can never be the missing view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.gameIcon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameText;
      TextView gameText = ViewBindings.findChildViewById(rootView, id);
      if (gameText == null) {
        break missingId;
      }

      // Both casts assume the layout root is a ConstraintLayout.
      return new GameMainItemBinding((ConstraintLayout) rootView, container, gameIcon, gameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
