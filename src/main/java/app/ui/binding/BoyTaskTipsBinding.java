/*
 * Holds typed references to the reward tips views. inflate adds the layout's views directly into a
 * caller-supplied parent, and bind then finds container, rewardContent, rewardIcon and
 * rewardTypeName beneath that parent. The parent itself becomes rootView, so the binding has no
 * root of its own taken from the layout. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it, so a returned binding has all four views non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Based on R.layout.layout_boy_task_tips_view. */
public final class BoyTaskTipsBinding implements ViewBinding {
  /**
   * The view the lookups were run against; after inflate this is the parent that was passed in,
   * not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView rewardContent;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardTypeName;

  public BoyTaskTipsBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull TextView rewardContent, @NonNull ImageView rewardIcon,
      @NonNull TextView rewardTypeName) {
    this.rootView = rootView;
    this.container = container;
    this.rewardContent = rewardContent;
    this.rewardIcon = rewardIcon;
    this.rewardTypeName = rewardTypeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoyTaskTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" before the inflater touches anything, because parent
    // is both the attach target and the lookup root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent
    // rather than a separately returned root.
    inflater.inflate(R.layout.layout_boy_task_tips_view, parent);
    return BoyTaskTipsBinding.bind(parent);
  }

  @NonNull
  public static BoyTaskTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rewardContent;
      TextView rewardContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardContent == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardTypeName;
      TextView rewardTypeName = ViewBindings.findChildViewById(rootView, id);
      if (rewardTypeName == null) {
        break missingId;
      }

      return new BoyTaskTipsBinding(rootView, container, rewardContent, rewardIcon,
          rewardTypeName);
    }
    // id still holds the first lookup that returned null, since each failed check breaks out
    // before id is reassigned; a missing rewardIcon leaves id at R.id.rewardIcon, and
    // rewardTypeName is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
