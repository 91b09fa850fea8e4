/*
 * Binds the fragment_sweetpea_record layout: a root ConstraintLayout holding expenditure and
 * income text views, a nested typeLayout, and a RecyclerView with a SwipeRefreshLayout. Callers
 * either inflate a new tree through inflate or call bind on an existing root. Both paths reach the
 * same id lookups, which fail with a NullPointerException naming the first absent id.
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

public final class FragmentSweetpeaRecordBinding implements ViewBinding {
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

  /**
   * A second ConstraintLayout inside the root, found by R.id.typeLayout; it is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout typeLayout;

  /**
   * The constructor is positional. expenditure and income are both TextViews, so swapping
   * them compiles without complaint.
   */
  public FragmentSweetpeaRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expenditure, @NonNull TextView income,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout typeLayout) {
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
  public static FragmentSweetpeaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from that parent;
    // addView below then attaches it once.
    View root = inflater.inflate(R.layout.fragment_sweetpea_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSweetpeaRecordBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.expenditure;
      // expenditure is looked up before income, so when both ids are absent the exception names
      // expenditure.
      TextView expenditure = ViewBindings.findChildViewById(rootView, id);
      if (expenditure == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      // The lookup searches only below rootView, so typeLayout cannot be the root view itself.
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // expenditure and income are passed in the order the constructor declares them, and the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSweetpeaRecordBinding((ConstraintLayout) rootView, expenditure,
          income, recyclerView, refreshLayout, typeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
