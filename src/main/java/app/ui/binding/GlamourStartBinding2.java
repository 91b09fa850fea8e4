/*
 * Gives typed access to sixteen child views of the layout_glamour_start layout, among them a
 * ProgressBar and a RecyclerView. inflate adds the layout to a parent the caller must supply and
 * passes that parent to bind, so the parent becomes the binding's root. bind resolves each child
 * by id in the declared order and stops at the first one missing, throwing with its resource name.
 * A returned binding therefore has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout layout_glamour_start.xml.
 * <p>
 * Provides access to all child views of the layout without the need for findViewById.
 */
public final class GlamourStartBinding2 implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout because it holds whichever view inflate or bind
   * was given, not a view created from this layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final ConstraintLayout glamourRuleLayout;

  @NonNull
  public final ImageView glamourRuleUrl;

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
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final ImageView titleView1;

  @NonNull
  public final ImageView titleView2;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final TextView totalProfit;

  @NonNull
  public final TextView totalTime;

  /**
   * Takes the views in the same order in which bind resolves them. Adding a view means updating
   * the fields, this constructor and bind together.
   */
  public GlamourStartBinding2(@NonNull View root, @NonNull ConstraintLayout glamourRuleLayout,
      @NonNull ImageView glamourRuleUrl, @NonNull ImageView glamourStartGetImage,
      @NonNull TextView glamourStartGetVal, @NonNull TextView glamourStartSendTime,
      @NonNull ProgressBar loading, @NonNull TextView receiveButton, @NonNull TextView receiveDesc,
      @NonNull ConstraintLayout receiveLayout, @NonNull TextView receiveReward,
      @NonNull RecyclerView taskRecyclerView, @NonNull ImageView titleView1,
      @NonNull ImageView titleView2, @NonNull ConstraintLayout totalLayout,
      @NonNull TextView totalProfit, @NonNull TextView totalTime) {
    this.root = root;
    this.glamourRuleLayout = glamourRuleLayout;
    this.glamourRuleUrl = glamourRuleUrl;
    this.glamourStartGetImage = glamourStartGetImage;
    this.glamourStartGetVal = glamourStartGetVal;
    this.glamourStartSendTime = glamourStartSendTime;
    this.loading = loading;
    this.receiveButton = receiveButton;
    this.receiveDesc = receiveDesc;
    this.receiveLayout = receiveLayout;
    this.receiveReward = receiveReward;
    this.taskRecyclerView = taskRecyclerView;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.totalLayout = totalLayout;
    this.totalProfit = totalProfit;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GlamourStartBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here straight away, with a message naming it, before inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children straight to parent. bind therefore
    // searches the parent's subtree, and calling inflate twice on the same parent adds a second
    // copy of the views.
    inflater.inflate(R.layout.layout_glamour_start, parent);
    return bind(parent);
  }

  @NonNull
  public static GlamourStartBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup the break skips the rest of the block, including the return, and control
    // goes to the throw with id still set.
    missingId: {
      id = R.id.glamourRuleLayout;
      ConstraintLayout glamourRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (glamourRuleLayout == null) {
        break missingId;
      }

      id = R.id.glamourRuleUrl;
      ImageView glamourRuleUrl = ViewBindings.findChildViewById(rootView, id);
      if (glamourRuleUrl == null) {
        break missingId;
      }

      id = R.id.glamourStartGetImage;
      ImageView glamourStartGetImage = ViewBindings.findChildViewById(rootView, id);
      if (glamourStartGetImage == null) {
        break missingId;
      }

      id = R.id.glamourStartGetVal;
      TextView glamourStartGetVal = ViewBindings.findChildViewById(rootView, id);
      if (glamourStartGetVal == null) {
        break missingId;
      }

      id = R.id.glamourStartSendTime;
      TextView glamourStartSendTime = ViewBindings.findChildViewById(rootView, id);
      if (glamourStartSendTime == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.receiveButton;
      TextView receiveButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveButton == null) {
        break missingId;
      }

      id = R.id.receiveDesc;
      TextView receiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (receiveDesc == null) {
        break missingId;
      }

      id = R.id.receiveLayout;
      ConstraintLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.receiveReward;
      TextView receiveReward = ViewBindings.findChildViewById(rootView, id);
      if (receiveReward == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView1;
      ImageView titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.titleView2;
      ImageView titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalProfit;
      TextView totalProfit = ViewBindings.findChildViewById(rootView, id);
      if (totalProfit == null) {
        break missingId;
      }

      // totalTime is the last check, so a layout missing several ids reports only the first one in
      // this order. For example, a layout lacking both loading and totalTime produces a message
      // naming loading.
      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. rootView is stored as-is without a cast,
      // so any View type is accepted as the root.
      return new GlamourStartBinding2(rootView, glamourRuleLayout, glamourRuleUrl,
          glamourStartGetImage, glamourStartGetVal, glamourStartSendTime, loading, receiveButton,
          receiveDesc, receiveLayout, receiveReward, taskRecyclerView, titleView1, titleView2,
          totalLayout, totalProfit, totalTime);
    }
    // Resolves the numeric id to its full resource name for the message. For example, a layout
    // without totalTime yields an exception naming the totalTime id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
