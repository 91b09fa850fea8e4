/*
 * Binds the activity_red_envelope layout, exposing eighteen views found under its ConstraintLayout
 * root through final fields. They are five ImageViews, seven TextViews, two plain Views, a
 * RecyclerView, a SwipeRefreshLayout, a NestedScrollView and a nested ConstraintLayout. The static
 * inflate methods pass the inflated root to bind, which can also wrap a root inflated elsewhere.
 * Binding succeeds only when all eighteen ids are found. Otherwise bind throws before any binding
 * object exists, so a partly filled binding is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RedEnvelopeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView badResult;

  @NonNull
  public final TextView countInfo;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView fitsSysX;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final TextView getResult;

  @NonNull
  public final TextView getResultUnit;

  @NonNull
  public final TextView info;

  /**
   * The line and topRect fields are typed as plain View, so any view class with those ids binds.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView payOut;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView top;

  @NonNull
  public final View topRect;

  public RedEnvelopeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView back, @NonNull TextView badResult, @NonNull TextView countInfo,
      @NonNull ImageView fitsSys, @NonNull ImageView fitsSysX, @NonNull TextView footnote,
      @NonNull TextView getResult, @NonNull TextView getResultUnit, @NonNull TextView info,
      @NonNull View line, @NonNull TextView payOut, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView top, @NonNull View topRect) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.badResult = badResult;
    this.countInfo = countInfo;
    this.fitsSys = fitsSys;
    this.fitsSysX = fitsSysX;
    this.footnote = footnote;
    this.getResult = getResult;
    this.getResultUnit = getResultUnit;
    this.info = info;
    this.line = line;
    this.payOut = payOut;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.top = top;
    this.topRect = topRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout attributes get no parent-built
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the addView below is the only attaching step. A given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_red_envelope, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedEnvelopeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before its null check, so at the break id names exactly the view that
    // failed. For example, with avatar, back and badResult present and countInfo absent, the
    // message names countInfo and no later id is tried.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.badResult;
      TextView badResult = ViewBindings.findChildViewById(rootView, id);
      if (badResult == null) {
        break missingId;
      }

      id = R.id.countInfo;
      TextView countInfo = ViewBindings.findChildViewById(rootView, id);
      if (countInfo == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.fitsSysX;
      ImageView fitsSysX = ViewBindings.findChildViewById(rootView, id);
      if (fitsSysX == null) {
        break missingId;
      }

      id = R.id.footnote;
      TextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.getResult;
      TextView getResult = ViewBindings.findChildViewById(rootView, id);
      if (getResult == null) {
        break missingId;
      }

      id = R.id.getResultUnit;
      TextView getResultUnit = ViewBindings.findChildViewById(rootView, id);
      if (getResultUnit == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.line;
      // For the typed lookups, a view of the wrong class under the right id throws
      // ClassCastException at the assignment. This View-typed lookup fails only when the id is
      // absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.payOut;
      TextView payOut = ViewBindings.findChildViewById(rootView, id);
      if (payOut == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topRect;
      View topRect = ViewBindings.findChildViewById(rootView, id);
      if (topRect == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new RedEnvelopeBinding((ConstraintLayout) rootView, avatar, back, badResult, countInfo,
          fitsSys, fitsSysX, footnote, getResult, getResultUnit, info, line, payOut, recyclerView,
          refreshLayout, scrollView, toolbar, top, topRect);
    }
    // getResourceName returns the name in package:id/name form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
