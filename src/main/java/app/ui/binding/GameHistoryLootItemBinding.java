/*
 * Binds the game history loot item layout, holding a count text, a background view, a prize icon,
 * and time and title texts beside the ConstraintLayout root. inflate creates the tree detached,
 * adds it to the parent only when attachToParent is true, and hands it to bind. bind finds the
 * five children in field order and throws a NullPointerException naming the first missing ID, so a
 * built binding has no null field.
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

/**
 * Typed handles for game_history_loot_item. The field giftCount keeps the capitalised ID name as
 * it stands.
 */
public final class GameHistoryLootItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCount;

  /**
   * Plain View type, so any view class under giftBackgroundView passes the lookup.
   */
  @NonNull
  public final View giftBackgroundView;

  @NonNull
  public final ImageView prizeGiftIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public GameHistoryLootItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftCount, @NonNull View giftBackgroundView,
      @NonNull ImageView prizeGiftIcon, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftBackgroundView = giftBackgroundView;
    this.prizeGiftIcon = prizeGiftIcon;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHistoryLootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.game_history_loot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHistoryLootItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the absent ID, for example R.id.time
    // when the first three children were found.
    missingId: {
      id = R.id.GiftCount;
      // The lookup uses R.id.GiftCount, so a missing view is reported as <package>:id/GiftCount,
      // with the capital G, even though the field is giftCount.
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftBackgroundView;
      View giftBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (giftBackgroundView == null) {
        break missingId;
      }

      id = R.id.prizeGiftIcon;
      ImageView prizeGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeGiftIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GameHistoryLootItemBinding((ConstraintLayout) rootView, giftCount,
          giftBackgroundView, prizeGiftIcon, time, title);
    }
    // getResourceName yields the package:type/entry name, which makes the exception point to the
    // exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
