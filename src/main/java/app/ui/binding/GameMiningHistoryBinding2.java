/*
 * Gives typed access to three children of the item_game_mining_history layout: two ImageViews and
 * a TextView inside a ConstraintLayout root. inflate creates the tree detached, adds it to parent
 * only when asked, and hands the root to bind. bind looks up each child by id in a fixed order,
 * firstFlag then image then text. It returns a complete binding or throws naming the first id it
 * could not find.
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

public final class GameMiningHistoryBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstFlag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public GameMiningHistoryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstFlag, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.firstFlag = firstFlag;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMiningHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets it supply layout params without attaching the view, so the later
    // addView is the only attach.
    View root = inflater.inflate(R.layout.item_game_mining_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMiningHistoryBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if firstFlag is found but image is missing, the message ends in
    // "<package>:id/image".
    missingId: {
      id = R.id.firstFlag;
      ImageView firstFlag = ViewBindings.findChildViewById(rootView, id);
      if (firstFlag == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all three children were found, so a wrong
      // root type surfaces as ClassCastException, not as a missing-id error.
      return new GameMiningHistoryBinding2((ConstraintLayout) rootView, firstFlag, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
