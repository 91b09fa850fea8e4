/*
 * Holds typed references to the views of an activity layout: a content layout of a custom type, a
 * list, a refresh container, two tab text views with their container, a toolbar and a top image.
 * Callers either use one of the inflate overloads or call bind on an existing view. Both paths end
 * in bind, which looks up each view by id and stops at the first missing one. All fields are final
 * and are set once, in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.task.girl.GirlTaskContentV2Layout;
import zyx.unico.sdk.widgets.AppToolbar;

public final class GirlTaskV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GirlTaskContentV2Layout leftContentLayout;

  @NonNull
  public final TextView menuRule;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout rightContentLayout;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ImageView topImage;

  public GirlTaskV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GirlTaskContentV2Layout leftContentLayout, @NonNull TextView menuRule,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout rightContentLayout,
      @NonNull TextView tab1, @NonNull TextView tab2, @NonNull ConstraintLayout tabLayout,
      @NonNull AppToolbar toolbar, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.leftContentLayout = leftContentLayout;
    this.menuRule = menuRule;
    this.recyclerView = recyclerView;
    this.rightContentLayout = rightContentLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlTaskV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirlTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, and leaves the adding to the next step. A non-null parent is therefore required
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_girl_task_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlTaskV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.leftContentLayout;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches; that null is what triggers the break.
      GirlTaskContentV2Layout leftContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftContentLayout == null) {
        break missingId;
      }

      id = R.id.menuRule;
      TextView menuRule = ViewBindings.findChildViewById(rootView, id);
      if (menuRule == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      SwipeRefreshLayout rightContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A root of any other type
      // makes this line throw a ClassCastException instead of the missing-view error.
      return new GirlTaskV2Binding((ConstraintLayout) rootView, leftContentLayout, menuRule,
          recyclerView, rightContentLayout, tab1, tab2, tabLayout, toolbar, topImage);
    }
    // When several views are missing, only the first in lookup order is reported. For example, if
    // tab1 and toolbar are both absent, id still holds R.id.tab1, and the message ends with a
    // resource name of the form package:id/tab1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
