/*
 * Holds typed references to a screen laid out under a ConstraintLayout root, with eighteen child
 * views besides the root. The one-argument inflate passes a null parent and no attach. The
 * three-argument inflate creates the root detached, optionally adds it itself, and hands the new
 * root to bind. bind resolves every child by id, stops at the first missing one, and builds the
 * binding only after all are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class NewRewardBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so this is the view that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ProgressBar emptyLoading;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView timeBackground;

  @NonNull
  public final TextView timeDot1;

  @NonNull
  public final TextView timeDot2;

  @NonNull
  public final TextView timeH;

  @NonNull
  public final TextView timeM;

  @NonNull
  public final TextView timeS;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ConstraintLayout titlePart;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given without checking them. bind is the path that guarantees each one was
   * actually found under the root.
   */
  public NewRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout emptyLayout, @NonNull ProgressBar emptyLoading,
      @NonNull ImageView fitsSys, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull ImageView timeBackground,
      @NonNull TextView timeDot1, @NonNull TextView timeDot2, @NonNull TextView timeH,
      @NonNull TextView timeM, @NonNull TextView timeS, @NonNull TextView tip,
      @NonNull ConstraintLayout titlePart, @NonNull ImageView topBackground,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.emptyLayout = emptyLayout;
    this.emptyLoading = emptyLoading;
    this.fitsSys = fitsSys;
    this.line = line;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
    this.timeBackground = timeBackground;
    this.timeDot1 = timeDot1;
    this.timeDot2 = timeDot2;
    this.timeH = timeH;
    this.timeM = timeM;
    this.timeS = timeS;
    this.tip = tip;
    this.titlePart = titlePart;
    this.topBackground = topBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a parent and is not attached. The
    // caller must put it into a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by the explicit addView below, which keeps the returned
    // view equal to the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_new_reward, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRewardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The field name and the resource id differ here: back comes from R.id.back, and the
      // same applies to timeBg and topBg below. Search the layout by id, not by field name.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyLoading;
      ProgressBar emptyLoading = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoading == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so a view of any class carrying R.id.line satisfies this lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.timeBg;
      ImageView timeBackground = ViewBindings.findChildViewById(rootView, id);
      if (timeBackground == null) {
        break missingId;
      }

      id = R.id.timeDot1;
      TextView timeDot1 = ViewBindings.findChildViewById(rootView, id);
      if (timeDot1 == null) {
        break missingId;
      }

      id = R.id.timeDot2;
      TextView timeDot2 = ViewBindings.findChildViewById(rootView, id);
      if (timeDot2 == null) {
        break missingId;
      }

      id = R.id.timeH;
      TextView timeH = ViewBindings.findChildViewById(rootView, id);
      if (timeH == null) {
        break missingId;
      }

      id = R.id.timeM;
      TextView timeM = ViewBindings.findChildViewById(rootView, id);
      if (timeM == null) {
        break missingId;
      }

      id = R.id.timeS;
      TextView timeS = ViewBindings.findChildViewById(rootView, id);
      if (timeS == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.titlePart;
      // titlePart and emptyLayout are both taken as ConstraintLayout. A view of another class
      // under either id fails with ClassCastException at the assignment instead of with the
      // missing-view message.
      ConstraintLayout titlePart = ViewBindings.findChildViewById(rootView, id);
      if (titlePart == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      return new NewRewardBinding((ConstraintLayout) rootView, back, emptyLayout, emptyLoading,
          fitsSys, line, recyclerView, text1, text2, timeBackground, timeDot1, timeDot2, timeH,
          timeM, timeS, tip, titlePart, topBackground, tvTitle);
    }
    // The lookups run in a fixed order starting with back. When several views are missing, only
    // the first in that order is named. getResourceName gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
