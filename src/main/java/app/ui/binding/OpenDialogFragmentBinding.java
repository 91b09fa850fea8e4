/*
 * Holds typed references to a dialog fragment layout that has its own ConstraintLayout root. It
 * exposes avatar and close images, two recycler views each inside its own constraint container,
 * several text views, four views named as lines and a top view. A binding is created through
 * inflate, which builds a detached root and optionally adds it to a parent, or through bind on an
 * existing root. Either way, bind looks up all sixteen ids in order and throws on the first absent
 * one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class OpenDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerView buy;

  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  /**
   * line1, line12, line2 and line22 are typed as plain View, so only generic View calls apply to
   * them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line12;

  @NonNull
  public final View line2;

  @NonNull
  public final View line22;

  @NonNull
  public final RecyclerView qy;

  @NonNull
  public final ConstraintLayout qyLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text5;

  /**
   * topLayout is also a plain View despite its name, so layout-specific calls on it need a cast.
   */
  @NonNull
  public final View topLayout;

  public OpenDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull RecyclerView buy, @NonNull ConstraintLayout buyLayout, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull View line1, @NonNull View line12, @NonNull View line2,
      @NonNull View line22, @NonNull RecyclerView qy, @NonNull ConstraintLayout qyLayout,
      @NonNull TextView status, @NonNull TextView text1, @NonNull TextView text3,
      @NonNull TextView text5, @NonNull View topLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buy = buy;
    this.buyLayout = buyLayout;
    this.close = close;
    this.confirm = confirm;
    this.line1 = line1;
    this.line12 = line12;
    this.line2 = line2;
    this.line22 = line22;
    this.qy = qy;
    this.qyLayout = qyLayout;
    this.status = status;
    this.text1 = text1;
    this.text3 = text3;
    this.text5 = text5;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists for this layout. The layout is inflated detached,
    // with parent used only to supply layout params, and it is added by addView only when
    // attachToParent is true. A null parent combined with attachToParent set to true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.sh_open_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the newly inflated root, not parent, so the ids are searched only within the
    // inflated layout.
    return bind(root);
  }

  @NonNull
  public static OpenDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go in the listed order and stop at the first null; views after that point are
      // never searched for.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buy;
      RecyclerView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The order line1, line12, line2, line22 is the string order of the names and matches the
      // constructor's parameter order. Keep the two in step when adding a view.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line22;
      View line22 = ViewBindings.findChildViewById(rootView, id);
      if (line22 == null) {
        break missingId;
      }

      id = R.id.qy;
      RecyclerView qy = ViewBindings.findChildViewById(rootView, id);
      if (qy == null) {
        break missingId;
      }

      id = R.id.qyLayout;
      ConstraintLayout qyLayout = ViewBindings.findChildViewById(rootView, id);
      if (qyLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown, even when all sixteen views were found.
      return new OpenDialogFragmentBinding((ConstraintLayout) rootView, avatar, buy, buyLayout,
          close, confirm, line1, line12, line2, line22, qy, qyLayout, status, text1, text3, text5,
          topLayout);
    }
    // Example: with text3 missing, id holds R.id.text3, and the message reads "Missing required
    // view with ID: " followed by a name of the form package:id/text3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
