/*
 * Binds the beauty-girl fragment layout, whose one required child is a BeautyGirlItemView under
 * itemView, beside the ConstraintLayout root. inflate creates the tree detached, adds it to the
 * parent only when asked, and passes it to bind, which throws if itemView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.home.beautygirl.BeautyGirlItemView;

public final class FragmentBeautyGirlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BeautyGirlItemView itemView;

  public FragmentBeautyGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeautyGirlItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautyGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_beauty_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautyGirlBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only report itemView, so the message ends in
    // <package>:id/itemView.
    missingId: {
      id = R.id.itemView;
      BeautyGirlItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBeautyGirlBinding((ConstraintLayout) rootView, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
