/*
 * Binds the prize_history_level_item layout, a ConstraintLayout root holding a level TextView and
 * a RecyclerView. inflate builds the root with parent's layout params, optionally attaches it, and
 * passes it to bind. bind finds both children by ID or throws naming the one absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrizeHistoryLevelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView prizeLevel;

  @NonNull
  public final RecyclerView recyclerView;

  public PrizeHistoryLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView prizeLevel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.prizeLevel = prizeLevel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeHistoryLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the addView below is the single attach point; attachToParent
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.prize_history_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeHistoryLevelItemBinding bind(@NonNull View rootView) {
    int id;
    // prizeLevel is checked before recyclerView, so when both are absent the error names
    // prizeLevel.
    missingId: {
      id = R.id.prizeLevel;
      TextView prizeLevel = ViewBindings.findChildViewById(rootView, id);
      if (prizeLevel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed; a root of another type
      // then throws ClassCastException.
      return new PrizeHistoryLevelItemBinding((ConstraintLayout) rootView, prizeLevel,
          recyclerView);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
