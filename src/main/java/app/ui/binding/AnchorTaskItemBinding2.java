/*
 * Binds the anchor_task_item_item layout: a ConstraintLayout root holding four TextViews and one
 * ImageView. inflate builds the view tree and hands it to bind, which resolves every child by id
 * before it constructs the binding. As a result, any instance that bind returns has all five child
 * fields set, and callers read those public fields directly. A layout lacking one of the ids
 * cannot produce a binding at all; bind throws instead.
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

public final class AnchorTaskItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView taskAddCount;

  @NonNull
  public final TextView taskCompleteCount;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskStatus;

  public AnchorTaskItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView taskAddCount, @NonNull TextView taskCompleteCount,
      @NonNull ImageView taskIcon, @NonNull TextView taskName, @NonNull TextView taskStatus) {
    this.rootView = rootView;
    this.taskAddCount = taskAddCount;
    this.taskCompleteCount = taskCompleteCount;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
    this.taskStatus = taskStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorTaskItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps parent's layout params without adding the view; the manual addView
    // then runs only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.anchor_task_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorTaskItemBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in constructor order and the first id not found leaves the block, so if taskIcon
    // and taskName are both absent the message names taskIcon only.
    missingId: {
      id = R.id.taskAddCount;
      TextView taskAddCount = ViewBindings.findChildViewById(rootView, id);
      if (taskAddCount == null) {
        break missingId;
      }

      id = R.id.taskCompleteCount;
      TextView taskCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteCount == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskStatus;
      TextView taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches below the root;
      // a root that is not a ConstraintLayout throws ClassCastException.
      return new AnchorTaskItemBinding2((ConstraintLayout) rootView, taskAddCount,
          taskCompleteCount, taskIcon, taskName, taskStatus);
    }
    // getResourceName expands the saved id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
