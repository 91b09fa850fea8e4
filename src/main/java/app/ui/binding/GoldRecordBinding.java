/*
 * Binds five child views of one layout, whose root is a ConstraintLayout, to final fields. inflate
 * builds the tree and passes the root to bind. bind finds the views in field order and either
 * returns a full instance or throws a NullPointerException naming the first id not found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GoldRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView expenditure;

  @NonNull
  public final TextView income;

  /**
   * recyclerView and refreshLayout are found independently from the root; this class sets no
   * adapter, listener or other link between them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout typeLayout;

  public GoldRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expenditure,
      @NonNull TextView income, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout typeLayout) {
    this.rootView = rootView;
    this.expenditure = expenditure;
    this.income = income;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches the root; the attachToParent branch below does
    // that, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gold_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expenditure;
      TextView expenditure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenditure == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      // The cast checks only the found view's type; a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      ConstraintLayout typeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView must itself be a ConstraintLayout for
      // this cast.
      return new GoldRecordBinding((ConstraintLayout) rootView, expenditure, income, recyclerView,
          refreshLayout, typeLayout);
    }
    // If typeLayout alone were missing, id would still be R.id.typeLayout here, and the message
    // would end with id/typeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
