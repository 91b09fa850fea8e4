/*
 * Wraps one item_chat_bagpack view tree and exposes its root and seven required children as final
 * fields, so callers skip repeated id lookups. inflate builds the tree detached, adds it to a
 * parent only on request, and hands it to bind. bind resolves each child by id and builds the
 * holder through the constructor. The holder's fields point at live views of that one tree and are
 * never reassigned.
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

import com.quaratia.xiaohuanle.R;

public final class BagpackItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id beneath the root, so this is a nested ConstraintLayout and not rootView itself.
   */
  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final TextView couponOverTime;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView giftName;

  /**
   * Filled from the view whose id is giftTypeIconRecylerView, so renaming either the field or the
   * layout id means changing the lookup in bind too.
   */
  @NonNull
  public final RecyclerView giftTypeIconRecyclerView;

  @NonNull
  public final TextView gitCountTv;

  @NonNull
  public final View selectedCover;

  public BagpackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conTop, @NonNull TextView couponOverTime, @NonNull ImageView gift,
      @NonNull TextView giftName, @NonNull RecyclerView giftTypeIconRecyclerView,
      @NonNull TextView gitCountTv, @NonNull View selectedCover) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.couponOverTime = couponOverTime;
    this.gift = gift;
    this.giftName = giftName;
    this.giftTypeIconRecyclerView = giftTypeIconRecyclerView;
    this.gitCountTv = gitCountTv;
    this.selectedCover = selectedCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagpackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters for the root without attaching
    // it, so bind always receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_chat_bagpack, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagpackItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the return and falls to the error path with id still holding the lookup that
    // failed; if gift is absent, id equals R.id.gift and the message names gift.
    missingId: {
      id = R.id.conTop;
      ConstraintLayout conTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.couponOverTime;
      TextView couponOverTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (couponOverTime == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftTypeIconRecylerView;
      RecyclerView giftTypeIconRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftTypeIconRecyclerView == null) {
        break missingId;
      }

      id = R.id.gitCountTv;
      TextView gitCountTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gitCountTv == null) {
        break missingId;
      }

      id = R.id.selectedCover;
      View selectedCover = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root itself is a ConstraintLayout, and it
      // runs only after all seven lookups succeed.
      return new BagpackItemBinding((ConstraintLayout) rootView, conTop, couponOverTime, gift,
          giftName, giftTypeIconRecyclerView, gitCountTv, selectedCover);
    }
    // getResourceName expands the integer id to the package:id/entry form, giving a readable name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
