/*
 * Wraps the anchor_task_item layout so code can reach its name text, its description text and its
 * nested RecyclerView through typed fields instead of repeated lookups. Callers either inflate the
 * layout, which hands the new root to bind, or pass an existing root straight to bind. In both
 * paths bind resolves every child before the constructor runs, so each field is non-null once an
 * instance exists.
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

public final class AnchorTaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorTaskDescribe;

  @NonNull
  public final TextView anchorTaskName;

  @NonNull
  public final RecyclerView recyclerView;

  public AnchorTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorTaskDescribe, @NonNull TextView anchorTaskName,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.anchorTaskDescribe = anchorTaskDescribe;
    this.anchorTaskName = anchorTaskName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so a true attachToParent with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.anchor_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorTaskItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // id is declared before the block so that its last value survives the break and names the
    // child that was not found.
    missingId: {
      id = R.id.anchorTaskDescribe;
      TextView anchorTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (anchorTaskDescribe == null) {
        break missingId;
      }

      id = R.id.anchorTaskName;
      TextView anchorTaskName = ViewBindings.findChildViewById(rootView, id);
      if (anchorTaskName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AnchorTaskItemBinding((ConstraintLayout) rootView, anchorTaskDescribe,
          anchorTaskName, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
