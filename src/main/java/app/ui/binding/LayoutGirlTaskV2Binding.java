/*
 * Binds the layout_girl_task_v2 content, which is inflated straight into a caller-supplied parent
 * rather than into a root of its own. inflate attaches the layout's views to parent and then calls
 * bind on parent, so the binding's root is the parent itself and getRoot returns it. bind locates
 * fifteen required children, among them a RecyclerView, a NestedScrollView and a ProgressBar. It
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutGirlTaskV2Binding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which for inflate is the parent
   * ViewGroup. No cast is applied to it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView glamourStartGetImage;

  @NonNull
  public final TextView glamourStartGetVal;

  @NonNull
  public final TextView glamourStartSendTime;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView receiveButton;

  @NonNull
  public final TextView receiveDesc;

  @NonNull
  public final ConstraintLayout receiveLayout;

  @NonNull
  public final TextView receiveReward;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout taskRecyclerLayout;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final TextView totalProfit;

  @NonNull
  public final TextView totalTime;

  public LayoutGirlTaskV2Binding(@NonNull View rootView,
      @NonNull ImageView glamourStartGetImage, @NonNull TextView glamourStartGetVal,
      @NonNull TextView glamourStartSendTime, @NonNull ProgressBar loading,
      @NonNull TextView receiveButton, @NonNull TextView receiveDesc,
      @NonNull ConstraintLayout receiveLayout, @NonNull TextView receiveReward,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout taskRecyclerLayout,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView titleText1,
      @NonNull ConstraintLayout totalLayout, @NonNull TextView totalProfit,
      @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.glamourStartGetImage = glamourStartGetImage;
    this.glamourStartGetVal = glamourStartGetVal;
    this.glamourStartSendTime = glamourStartSendTime;
    this.loading = loading;
    this.receiveButton = receiveButton;
    this.receiveDesc = receiveDesc;
    this.receiveLayout = receiveLayout;
    this.receiveReward = receiveReward;
    this.scrollView = scrollView;
    this.taskRecyclerLayout = taskRecyclerLayout;
    this.taskRecyclerView = taskRecyclerView;
    this.titleText1 = titleText1;
    this.totalLayout = totalLayout;
    this.totalProfit = totalProfit;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag and no attachToRoot false here. The layout is always attached,
   * so parent is mandatory.
   */
  @NonNull
  public static LayoutGirlTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first so that a null parent fails with the message parent before any inflation. The
    // @NonNull annotation does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because parent is non-null. Its
    // return value is ignored and bind runs on parent, which searches all of parent's children,
    // not only the ones just added, so these ids must be unique within parent.
    inflater.inflate(R.layout.layout_girl_task_v2, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose descendants carry all fifteen ids. The root is kept as given, so this
   * works on a view other than the one inflate used as long as every lookup succeeds.
   */
  @NonNull
  public static LayoutGirlTaskV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labelled block with id still set to that
    // view's id. All later lookups and the constructor are skipped.
    missingId: {
      id = R.id.glamourStartGetImage;
      ImageView glamourStartGetImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (glamourStartGetImage == null) {
        break missingId;
      }

      id = R.id.glamourStartGetVal;
      TextView glamourStartGetVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (glamourStartGetVal == null) {
        break missingId;
      }

      id = R.id.glamourStartSendTime;
      TextView glamourStartSendTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (glamourStartSendTime == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.receiveButton;
      TextView receiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.receiveDesc;
      TextView receiveDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiveDesc == null) {
        break missingId;
      }

      id = R.id.receiveLayout;
      ConstraintLayout receiveLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.receiveReward;
      TextView receiveReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiveReward == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.taskRecyclerLayout;
      ConstraintLayout taskRecyclerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      // Only located here. Giving it an adapter or layout manager is left to the code that uses
      // the binding.
      RecyclerView taskRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleText1;
      TextView titleText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      ConstraintLayout totalLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalProfit;
      TextView totalProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalProfit == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached once all fifteen lookups have succeeded. rootView is passed through without a
      // cast, unlike the item bindings.
      return new LayoutGirlTaskV2Binding(rootView, glamourStartGetImage, glamourStartGetVal,
          glamourStartSendTime, loading, receiveButton, receiveDesc, receiveLayout, receiveReward,
          scrollView, taskRecyclerLayout, taskRecyclerView, titleText1, totalLayout, totalProfit,
          totalTime);
    }
    // For example, if loading is absent, id holds R.id.loading and the exception text ends with
    // that id's full resource name. getResourceName throws Resources.NotFoundException if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
