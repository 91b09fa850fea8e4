/*
 * Binds a task screen whose ConstraintLayout root contains background images, a card ViewPager,
 * sign-related texts with their own RecyclerView, a second RecyclerView, a NestedScrollView and a
 * BoyNewcomerTaskLayout. inflate builds the tree, and bind resolves seventeen child ids in the
 * order the fields are declared. It returns a binding only when each lookup finds a view of the
 * expected type. The first absent id ends the sequence with a NullPointerException that names it,
 * so later ids go unchecked.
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
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.main.boynewtask1.BoyNewcomerTaskLayout;

@SuppressWarnings("all")
public final class TaskBinding implements ViewBinding {
  /**
   * The same instance passed to bind is kept here, and getRoot returns it. This is the view
   * callers attach or set as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ViewPager cardViewPager;

  @NonNull
  public final ImageView fitsSys;

  /**
   * newComerLayout is a custom layout class. The view carrying this id must be of that class, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final BoyNewcomerTaskLayout newComerLayout;

  @NonNull
  public final ImageView pageBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView signButton;

  @NonNull
  public final TextView signDownTip;

  @NonNull
  public final RecyclerView signRecyclerView;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView signTopTip;

  @NonNull
  public final TextView svipTextButton;

  @NonNull
  public final ConstraintLayout taskTopLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout userSignViewLayout;

  /**
   * The constructor stores the references as given, without checks. Only bind guarantees that they
   * are non-null and all come from one view tree.
   */
  public TaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView bg, @NonNull ViewPager cardViewPager, @NonNull ImageView fitsSys,
      @NonNull BoyNewcomerTaskLayout newComerLayout, @NonNull ImageView pageBg,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView signButton, @NonNull TextView signDownTip,
      @NonNull RecyclerView signRecyclerView, @NonNull TextView signTitle,
      @NonNull TextView signTopTip, @NonNull TextView svipTextButton,
      @NonNull ConstraintLayout taskTopLayout, @NonNull TextView title,
      @NonNull ConstraintLayout userSignViewLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bg = bg;
    this.cardViewPager = cardViewPager;
    this.fitsSys = fitsSys;
    this.newComerLayout = newComerLayout;
    this.pageBg = pageBg;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.signButton = signButton;
    this.signDownTip = signDownTip;
    this.signRecyclerView = signRecyclerView;
    this.signTitle = signTitle;
    this.signTopTip = signTopTip;
    this.svipTextButton = svipTextButton;
    this.taskTopLayout = taskTopLayout;
    this.title = title;
    this.userSignViewLayout = userSignViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching. The caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; passing parent only gives the root layout params
    // from it. When attachToParent is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_task_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // Lookups search beneath rootView by id. A view whose visibility is gone is still found;
      // only an absent id breaks out.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cardViewPager;
      ViewPager cardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPager == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.newComerLayout;
      BoyNewcomerTaskLayout newComerLayout = ViewBindings.findChildViewById(rootView, id);
      if (newComerLayout == null) {
        break missingId;
      }

      id = R.id.pageBg;
      ImageView pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signButton;
      TextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.signDownTip;
      TextView signDownTip = ViewBindings.findChildViewById(rootView, id);
      if (signDownTip == null) {
        break missingId;
      }

      id = R.id.signRecyclerView;
      RecyclerView signRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signRecyclerView == null) {
        break missingId;
      }

      id = R.id.signTitle;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.signTopTip;
      TextView signTopTip = ViewBindings.findChildViewById(rootView, id);
      if (signTopTip == null) {
        break missingId;
      }

      id = R.id.svipTextButton;
      TextView svipTextButton = ViewBindings.findChildViewById(rootView, id);
      if (svipTextButton == null) {
        break missingId;
      }

      id = R.id.taskTopLayout;
      ConstraintLayout taskTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTopLayout == null) {
        break missingId;
      }

      // title is declared as a TextView. Another view class under the same id throws
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userSignViewLayout;
      ConstraintLayout userSignViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSignViewLayout == null) {
        break missingId;
      }

      // All seventeen references are non-null at this point. The cast also requires the inflated
      // root to be a ConstraintLayout.
      return new TaskBinding((ConstraintLayout) rootView, backIv, bg, cardViewPager, fitsSys,
          newComerLayout, pageBg, recyclerView, scrollView, signButton, signDownTip,
          signRecyclerView, signTitle, signTopTip, svipTextButton, taskTopLayout, title,
          userSignViewLayout);
    }
    // id still holds the last lookup attempted. If signTitle and title are both absent, the checks
    // stop at signTitle, and only that name appears in the message, in package:id/signTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
