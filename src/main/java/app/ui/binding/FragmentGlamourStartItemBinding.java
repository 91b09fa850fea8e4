/*
 * Binds a glamour task item layout, holding a RecyclerView and four task text views along with the
 * ConstraintLayout root. inflate builds the tree without attaching it, adds it to the parent when
 * attachToParent is true, and calls bind. bind finds the five children in field order. The first
 * child not found aborts bind with a NullPointerException naming that ID, so a returned binding
 * has every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class FragmentGlamourStartItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding only holds this RecyclerView; setting its adapter and layout manager is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskProfit;

  @NonNull
  public final TextView taskReceiveCount;

  @NonNull
  public final TextView taskStatus;

  public FragmentGlamourStartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRecyclerView, @NonNull TextView taskName,
      @NonNull TextView taskProfit, @NonNull TextView taskReceiveCount,
      @NonNull TextView taskStatus) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
    this.taskName = taskName;
    this.taskProfit = taskProfit;
    this.taskReceiveCount = taskReceiveCount;
    this.taskStatus = taskStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlamourStartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the returned view for bind; the parent, if
    // given, only supplies layout params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.fragment_glamour_start_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlamourStartItemBinding bind(@NonNull View rootView) {
    int id;
    // If itemRecyclerView, taskName and taskProfit are found but taskReceiveCount is not, id ends
    // at R.id.taskReceiveCount and taskStatus is never searched.
    missingId: {
      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskProfit;
      TextView taskProfit = ViewBindings.findChildViewById(rootView, id);
      if (taskProfit == null) {
        break missingId;
      }

      id = R.id.taskReceiveCount;
      TextView taskReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (taskReceiveCount == null) {
        break missingId;
      }

      id = R.id.taskStatus;
      TextView taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentGlamourStartItemBinding((ConstraintLayout) rootView, itemRecyclerView,
          taskName, taskProfit, taskReceiveCount, taskStatus);
    }
    // The entry name in package:type/entry form, for example <package>:id/taskStatus, makes the
    // failure point to the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
