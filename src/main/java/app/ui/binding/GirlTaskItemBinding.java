/*
 * Gives typed access to the girl_task_item layout: a ConstraintLayout holding a nested
 * RecyclerView and four TextViews named for a task's name, profit, receive count and status.
 * inflate creates the tree detached, optionally adds it to parent, and passes the root to bind.
 * bind resolves the five children by id in declaration order and builds the binding only when
 * every one exists; otherwise it throws, naming the first missing id.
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

public final class GirlTaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public GirlTaskItemBinding(@NonNull ConstraintLayout rootView,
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
  public static GirlTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params. Attaching is done by the
    // explicit addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.girl_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. A break therefore reports the current id: if
    // taskProfit is absent, the message names taskProfit, even though taskReceiveCount and
    // taskStatus were never checked.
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

      // rootView must be a ConstraintLayout. The cast happens only after all five children
      // resolved.
      return new GirlTaskItemBinding((ConstraintLayout) rootView, itemRecyclerView, taskName,
          taskProfit, taskReceiveCount, taskStatus);
    }
    // getResourceName turns the int id back into its "package:type/entry" form so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
