/*
 * Holds the four required children of grandprize_rule_layout under a ConstraintLayout root. The
 * one-argument inflate creates a standalone view with no parent. The three-argument form takes a
 * parent and may attach the view to it. Both routes end in bind, which looks the children up in
 * order and throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/** View Binding object for layout file 'grandprize_rule_layout'. */
public final class GrandPrizeRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView titleView;

  public GrandPrizeRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull NestedScrollView container, @NonNull ImageView contentImage,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.container = container;
    this.contentImage = contentImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrandPrizeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's own layout
    // attributes are then not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrandPrizeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. addView below is the only path by which it
    // joins parent, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.grandprize_rule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first of the four required children that is missing, naming it. The field
   * backIv is looked up by the id backIv.
   */
  @NonNull
  public static GrandPrizeRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.container;
      // container is typed as NestedScrollView, so a plain ScrollView or any other type with this
      // id fails the implicit cast with a ClassCastException.
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // titleView is checked last, so when several ids are missing, the error names whichever of
      // the four comes first in this order.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A root other than
      // ConstraintLayout therefore fails here, not at the first lookup.
      return new GrandPrizeRuleBinding((ConstraintLayout) rootView, backIv, container,
          contentImage, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
