/*
 * Binds one row of the prize_history_item_item layout, whose root must be a ConstraintLayout
 * holding five identified children. inflate builds the row with parent only supplying layout
 * params, optionally attaches it, and passes the row's root to bind. bind looks up the ids in
 * declaration order, stops at the first absent one and throws a NullPointerException naming it.
 * Once all are found, it casts the root and constructs the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class PrizeHistoryItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View and found via R.id.contentBackgroundView, so any view class in the
   * layout satisfies this lookup.
   */
  @NonNull
  public final View contentBackground;

  /**
   * Comes from R.id.numberBackgroundView; the field name drops the View suffix.
   */
  @NonNull
  public final ImageView numberBackground;

  @NonNull
  public final TextView numberNo;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userName;

  public PrizeHistoryItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull View contentBackground, @NonNull ImageView numberBackground, @NonNull TextView numberNo,
      @NonNull ImageView userHeadIv, @NonNull TextView userName) {
    this.rootView = rootView;
    this.contentBackground = contentBackground;
    this.numberBackground = numberBackground;
    this.numberNo = numberNo;
    this.userHeadIv = userHeadIv;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeHistoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row is not added yet. parent, which may be null, only shapes
    // the layout params given to the row's root.
    View root = inflater.inflate(R.layout.prize_history_item_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeHistoryItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.contentBackgroundView;
      View contentBackground = ViewBindings.findChildViewById(rootView, R.id.contentBackgroundView);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.numberBackgroundView;
      ImageView numberBackground = ViewBindings.findChildViewById(rootView, R.id.numberBackgroundView);
      if (numberBackground == null) {
        break missingId;
      }

      id = R.id.numberNo;
      TextView numberNo = ViewBindings.findChildViewById(rootView, R.id.numberNo);
      if (numberNo == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      // Field names drop the id suffixes: userHeadIv comes from R.id.userHeadIv and userName from
      // R.id.userNameTv.
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, R.id.userHeadIv);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userName = ViewBindings.findChildViewById(rootView, R.id.userNameTv);
      if (userName == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout. A different type fails here with a
      // ClassCastException rather than with the missing-view error.
      return new PrizeHistoryItemBinding2((ConstraintLayout) rootView, contentBackground,
          numberBackground, numberNo, userHeadIv, userName);
    }
    // Converts the failing id to its resource name, so a missing R.id.userNameTv is reported by
    // that name rather than by the field name userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
