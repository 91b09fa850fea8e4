/*
 * Wraps the item_chat_backpack layout, giving typed access to a top ConstraintLayout, a gift
 * image, two text labels, a nested RecyclerView and a selectedCover view. inflate creates the tree
 * detached, optionally adds it to parent, and passes it to bind. bind looks up the six children by
 * id and returns the holder, or throws naming the first absent id. The root view must be a
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ItemChatBackpackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView giftCoins;

  @NonNull
  public final TextView giftName;

  /**
   * Filled from the id giftTypeIconRecylerView, whose spelling differs from this field's name.
   * Search resources under the id's spelling, and keep the two matched when renaming either.
   */
  @NonNull
  public final RecyclerView giftTypeIconRecyclerView;

  @NonNull
  public final View selectedCover;

  public ItemChatBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conTop, @NonNull ImageView gift, @NonNull TextView giftCoins,
      @NonNull TextView giftName, @NonNull RecyclerView giftTypeIconRecyclerView,
      @NonNull View selectedCover) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.gift = gift;
    this.giftCoins = giftCoins;
    this.giftName = giftName;
    this.giftTypeIconRecyclerView = giftTypeIconRecyclerView;
    this.selectedCover = selectedCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent, when given, only sets layout parameters, and it must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBackpackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run conTop, gift, giftCoins, giftName, the recycler view, then selectedCover; if
    // gift and giftName are both absent, the exception names gift.
    missingId: {
      id = R.id.conTop;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.giftCoins;
      TextView giftCoins = ViewBindings.findChildViewById(rootView, id);
      if (giftCoins == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftTypeIconRecylerView;
      RecyclerView giftTypeIconRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftTypeIconRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectedCover;
      View selectedCover = ViewBindings.findChildViewById(rootView, id);
      if (selectedCover == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // children have been found.
      return new ItemChatBackpackBinding((ConstraintLayout) rootView, conTop, gift, giftCoins,
          giftName, giftTypeIconRecyclerView, selectedCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
