/*
 * Inflates the free_jallalix_dialog layout and collects typed references to seven views under its
 * ConstraintLayout root: two nested ConstraintLayouts, three TextViews, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads end in bind, which is also usable on an already
 * inflated root. bind looks the views up in a fixed order and stops at the first one that is
 * absent. It then throws a NullPointerException that carries that view's resource name; no partial
 * binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.free_jallalix_dialog, a layout with a ConstraintLayout root, and its 7 required views.
 */
public final class FreeJallalixDialogBinding implements ViewBinding {
  /**
   * This is the object passed to bind, stored as a ConstraintLayout because bind casts it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countdownLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ConstraintLayout recharge3;

  @NonNull
  public final TextView rechargeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView send1;

  public FreeJallalixDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout countdownLayout, @NonNull TextView countdownText, @NonNull ConstraintLayout recharge3, @NonNull TextView rechargeButton, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView send1) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
    this.recharge3 = recharge3;
    this.rechargeButton = rechargeButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.send1 = send1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeJallalixDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to take LayoutParams from, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeJallalixDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root can get LayoutParams from it. Attaching is always left
    // to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.free_jallalix_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path: with attachToParent true and a null parent, this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeJallalixDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Lookups run in field order. For example, if recyclerView is absent, the first four lookups
    // succeed, the block exits with id set to R.id.recyclerView, and refreshLayout and send1 are
    // never searched for.
    missingId: {
      id = R.id.countdownLayout;
      ConstraintLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.recharge3;
      ConstraintLayout recharge3 = ViewBindings.findChildViewById(rootView, id);
      if (recharge3 == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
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

      id = R.id.send1;
      TextView send1 = ViewBindings.findChildViewById(rootView, id);
      if (send1 == null) {
        break missingId;
      }

      // The cast runs only after all seven views are found, so a missing child is reported before
      // a root of the wrong type could throw ClassCastException.
      return new FreeJallalixDialogBinding((ConstraintLayout) rootView, countdownLayout, countdownText, recharge3, rechargeButton, recyclerView, refreshLayout, send1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
