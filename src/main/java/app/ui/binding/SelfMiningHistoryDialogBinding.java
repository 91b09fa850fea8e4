/*
 * Binds the six required children of the fragment_self_mining_history_dialog layout, including a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the layout and passes its root to bind.
 * bind resolves each id in turn and throws with the missing id's resource name when any lookup
 * fails, so a returned binding is always complete.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfMiningHistoryDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView monthType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView timeLayout;

  public SelfMiningHistoryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull View bg, @NonNull TextView monthType,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView timeLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.monthType = monthType;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfMiningHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the fragment_self_mining_history_dialog resource, whose name differs from this class's
    // name.
    View root = inflater.inflate(R.layout.fragment_self_mining_history_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfMiningHistoryDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.monthType;
      TextView monthType = ViewBindings.findChildViewById(rootView, id);
      if (monthType == null) {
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

      id = R.id.timeLayout;
      TextView timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new SelfMiningHistoryDialogBinding((ConstraintLayout) rootView, back, bg, monthType,
          recyclerView, refreshLayout, timeLayout);
    }
    // Reports only the first id that could not be found, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
