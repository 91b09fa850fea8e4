/*
 * Wraps the activity_glamour_start_new_user_task layout in a binding whose root and fifteen
 * children are resolved once, so callers reach views through fields instead of repeated id
 * lookups. Both inflate overloads end in bind. bind fetches each child by id in a fixed order and
 * stops at the first absent one, turning its id into a readable resource name inside a
 * NullPointerException. A binding returned by bind therefore never holds a null field, and getRoot
 * hands back the same ConstraintLayout given to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.widgets.AppToolbar;

public final class GlamourStartNewUserTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appBar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView privilegeRecyclerView;

  @NonNull
  public final ImageView privilegeTitleView;

  @NonNull
  public final ImageView ruleImage;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final ImageView taskTitleView;

  @NonNull
  public final TextView timeText1;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView timeText3;

  @NonNull
  public final TextView timeText4;

  @NonNull
  public final TextView timeTextDay;

  @NonNull
  public final TextView timeTextHour;

  @NonNull
  public final TextView timeTextMinute;

  @NonNull
  public final ImageView topImage;

  /**
   * Assigns the arguments without checking them. The non-null promise on the fields holds only
   * because bind passes views it has already tested against null.
   */
  public GlamourStartNewUserTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar appBar, @NonNull ProgressBar loading,
      @NonNull RecyclerView privilegeRecyclerView, @NonNull ImageView privilegeTitleView,
      @NonNull ImageView ruleImage, @NonNull RecyclerView taskRecyclerView,
      @NonNull ImageView taskTitleView, @NonNull TextView timeText1, @NonNull TextView timeText2,
      @NonNull TextView timeText3, @NonNull TextView timeText4, @NonNull TextView timeTextDay,
      @NonNull TextView timeTextHour, @NonNull TextView timeTextMinute,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loading = loading;
    this.privilegeRecyclerView = privilegeRecyclerView;
    this.privilegeTitleView = privilegeTitleView;
    this.ruleImage = ruleImage;
    this.taskRecyclerView = taskRecyclerView;
    this.taskTitleView = taskTitleView;
    this.timeText1 = timeText1;
    this.timeText2 = timeText2;
    this.timeText3 = timeText3;
    this.timeText4 = timeText4;
    this.timeTextDay = timeTextDay;
    this.timeTextHour = timeTextHour;
    this.timeTextMinute = timeTextMinute;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to derive the root's layout params from, and the
   * returned root is left detached for the caller to place.
   */
  @NonNull
  public static GlamourStartNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlamourStartNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Adding the root to the parent is done separately below, which is why parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_glamour_start_new_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlamourStartNewUserTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns the first match. A view carrying this id but of a different class fails with
      // ClassCastException at the assignment instead of yielding null.
      AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.privilegeRecyclerView;
      RecyclerView privilegeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.privilegeTitleView;
      ImageView privilegeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTitleView == null) {
        break missingId;
      }

      id = R.id.ruleImage;
      ImageView ruleImage = ViewBindings.findChildViewById(rootView, id);
      if (ruleImage == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.taskTitleView;
      ImageView taskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleView == null) {
        break missingId;
      }

      // Each of the seven time text views is a separate required id. Removing any of them from the
      // layout makes bind throw at its lookup rather than leaving that field empty.
      id = R.id.timeText1;
      TextView timeText1 = ViewBindings.findChildViewById(rootView, id);
      if (timeText1 == null) {
        break missingId;
      }

      id = R.id.timeText2;
      TextView timeText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.timeText3;
      TextView timeText3 = ViewBindings.findChildViewById(rootView, id);
      if (timeText3 == null) {
        break missingId;
      }

      id = R.id.timeText4;
      TextView timeText4 = ViewBindings.findChildViewById(rootView, id);
      if (timeText4 == null) {
        break missingId;
      }

      id = R.id.timeTextDay;
      TextView timeTextDay = ViewBindings.findChildViewById(rootView, id);
      if (timeTextDay == null) {
        break missingId;
      }

      id = R.id.timeTextHour;
      TextView timeTextHour = ViewBindings.findChildViewById(rootView, id);
      if (timeTextHour == null) {
        break missingId;
      }

      id = R.id.timeTextMinute;
      TextView timeTextMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeTextMinute == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the layout's root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new GlamourStartNewUserTaskBinding((ConstraintLayout) rootView, appBar, loading,
          privilegeRecyclerView, privilegeTitleView, ruleImage, taskRecyclerView, taskTitleView,
          timeText1, timeText2, timeText3, timeText4, timeTextDay, timeTextHour, timeTextMinute,
          topImage);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in lookup order. For example, if loading is absent, the text ends with its full
    // name in package:id/loading form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
