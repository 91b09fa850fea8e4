/*
 * Wraps the prize_history_item layout: a ConstraintLayout root holding a historyGiftName TextView
 * and a RecyclerView. inflate creates the row detached, lets the caller choose whether to add it
 * to parent, and then binds it. bind can also wrap a row that was created elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

public final class PrizeHistoryItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView historyGiftName;

  @NonNull
  public final RecyclerView recyclerView;

  public PrizeHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyGiftName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.historyGiftName = historyGiftName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params but leaves
    // attaching to the next step. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.prize_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.historyGiftName;
      TextView historyGiftName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyGiftName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, only after both children were found.
      return new PrizeHistoryItemBinding((ConstraintLayout) rootView, historyGiftName,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
