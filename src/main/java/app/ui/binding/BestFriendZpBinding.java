/*
 * Wraps the views of the layout_best_friend_zp layout, which inflate places directly inside a
 * caller-supplied parent, so that parent becomes the binding root. bind looks up ten child views
 * by id in a fixed order and stops at the first one absent, throwing a NullPointerException that
 * names that id's resource name. Only when all ten are present does it construct the binding. Each
 * field is final and set once by the constructor, so a binding holds the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.closefriend.rank.BestFriendZPView;

public final class BestFriendZpBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. When built through inflate this is the caller's parent, not a
   * view created from the layout, which is why it is typed as a plain View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ConstraintLayout submit;

  @NonNull
  public final TextView submitText1;

  @NonNull
  public final TextView submitText2;

  /**
   * The six BestFriendZPView fields map one-to-one to R.id.view1 through R.id.view6. Each is
   * looked up by its id on its own, so their position in the layout does not affect which field
   * receives which view.
   */
  @NonNull
  public final BestFriendZPView view1;

  @NonNull
  public final BestFriendZPView view2;

  @NonNull
  public final BestFriendZPView view3;

  @NonNull
  public final BestFriendZPView view4;

  @NonNull
  public final BestFriendZPView view5;

  @NonNull
  public final BestFriendZPView view6;

  /**
   * Stores the given views as they are and performs no lookups or checks, so a caller building a
   * binding directly must pass the matching views itself.
   */
  public BestFriendZpBinding(@NonNull View rootView, @NonNull ImageView bgImage,
      @NonNull ConstraintLayout submit, @NonNull TextView submitText1,
      @NonNull TextView submitText2, @NonNull BestFriendZPView view1,
      @NonNull BestFriendZPView view2, @NonNull BestFriendZPView view3,
      @NonNull BestFriendZPView view4, @NonNull BestFriendZPView view5,
      @NonNull BestFriendZPView view6) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.submit = submit;
    this.submitText1 = submitText1;
    this.submitText2 = submitText2;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BestFriendZpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into a NullPointerException with the message "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. The returned view is ignored because the lookups below run on parent.
    inflater.inflate(R.layout.layout_best_friend_zp, parent);
    // bind searches under parent, so a view already inside parent with one of these ids could
    // match before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static BestFriendZpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each break leaves this block with id still holding the lookup that failed. The code after
    // the block runs only through a break, since the all-found path returns from inside it.
    missingId: {
      // Ids and field names differ here: bgImage is found as R.id.bg and submit as
      // R.id.submit.
      id = R.id.bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.submit;
      ConstraintLayout submit = ViewBindings.findChildViewById(rootView, R.id.submit);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitText1;
      TextView submitText1 = ViewBindings.findChildViewById(rootView, R.id.submitText1);
      if (submitText1 == null) {
        break missingId;
      }

      id = R.id.submitText2;
      TextView submitText2 = ViewBindings.findChildViewById(rootView, R.id.submitText2);
      if (submitText2 == null) {
        break missingId;
      }

      id = R.id.view1;
      BestFriendZPView view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      BestFriendZPView view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      BestFriendZPView view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      BestFriendZPView view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      BestFriendZPView view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      BestFriendZPView view6 = ViewBindings.findChildViewById(rootView, R.id.view6);
      if (view6 == null) {
        break missingId;
      }

      return new BestFriendZpBinding(rootView, bgImage, submit, submitText1, submitText2,
          view1, view2, view3, view4, view5, view6);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // R.id.view3 yields a name ending in id/view3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
