/*
 * Gives typed access to the eleven child views of the activity_glamour_start_task layout plus its
 * root ConstraintLayout. inflate creates the layout and hands its root to bind, and bind can also
 * be called alone on a root inflated elsewhere. bind checks the children one after another, from
 * appBar to topLine. It builds the object only if every child is found, so a built instance holds
 * no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class GlamourStartTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appBar;

  /**
   * A second ConstraintLayout nested under the root, separate from rootView; bind finds it by id
   * rather than by cast.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imageTab;

  @NonNull
  public final ImageView newUserReceive;

  @NonNull
  public final ImageView newUserTask;

  /**
   * The text view and the FrameLayout of each tab come from separate ids (tab1 and tab1Layout,
   * tab2 and tab2Layout), so each is its own object.
   */
  @NonNull
  public final TextView tab1;

  @NonNull
  public final FrameLayout tab1Layout;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final FrameLayout tab2Layout;

  @NonNull
  public final ImageView topImage;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topLine;

  public GlamourStartTaskBinding(@NonNull ConstraintLayout rootView, @NonNull AppToolbar appBar,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageTab,
      @NonNull ImageView newUserReceive, @NonNull ImageView newUserTask, @NonNull TextView tab1,
      @NonNull FrameLayout tab1Layout, @NonNull TextView tab2, @NonNull FrameLayout tab2Layout,
      @NonNull ImageView topImage, @NonNull View topLine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerLayout = containerLayout;
    this.imageTab = imageTab;
    this.newUserReceive = newUserReceive;
    this.newUserTask = newUserTask;
    this.tab1 = tab1;
    this.tab1Layout = tab1Layout;
    this.tab2 = tab2;
    this.tab2Layout = tab2Layout;
    this.topImage = topImage;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static GlamourStartTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches with addView only when attachToParent is set;
   * a null parent with attachToParent true ends in NullPointerException.
   */
  @NonNull
  public static GlamourStartTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_glamour_start_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlamourStartTaskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below; when several
    // views are absent, the first in this order, starting at appBar, is the one reported.
    missingId: {
      id = R.id.appBar;
      // The generic result is assigned to AppToolbar, so a view with this id of another type
      // throws ClassCastException here rather than yielding null.
      AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.imageTab;
      ImageView imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      id = R.id.newUserReceive;
      ImageView newUserReceive = ViewBindings.findChildViewById(rootView, id);
      if (newUserReceive == null) {
        break missingId;
      }

      id = R.id.newUserTask;
      ImageView newUserTask = ViewBindings.findChildViewById(rootView, id);
      if (newUserTask == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1Layout;
      FrameLayout tab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab1Layout == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2Layout;
      FrameLayout tab2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab2Layout == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Built only after all eleven lookups pass; casting rootView to ConstraintLayout fails with
      // ClassCastException if bind was given a root of another type.
      return new GlamourStartTaskBinding((ConstraintLayout) rootView, appBar, containerLayout,
          imageTab, newUserReceive, newUserTask, tab1, tab1Layout, tab2, tab2Layout, topImage,
          topLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
