/*
 * Binds fragment_charm_record, exposing two TextViews, a RecyclerView, a SwipeRefreshLayout and an
 * inner ConstraintLayout under a ConstraintLayout root. The three-argument inflate is the sole
 * inflate overload in this class, so callers always state the parent and whether to attach. It
 * then defers to bind, which resolves the five children in a fixed order and fails on the first
 * one absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CharmRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView expenditure;

  @NonNull
  public final TextView income;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout typeLayout;

  public CharmRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expenditure,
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
  public static CharmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root rather than parent, which bind
    // relies on when it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_charm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharmRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order and each sets id first, so if expenditure and income are found
      // but recyclerView is not, the break leaves id as R.id.recyclerView.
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

      id = R.id.recyclerView;
      // Each cast assumes the view under that id has the declared type; a view of another class
      // throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      ConstraintLayout typeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      return new CharmRecordBinding((ConstraintLayout) rootView, expenditure, income, recyclerView,
          refreshLayout, typeLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
