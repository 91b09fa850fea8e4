/*
 * Binds the item_sh_my_list row. inflate builds the row from that layout, and bind looks up an
 * avatar image, a ranking text and four further text views beneath the ConstraintLayout root, then
 * passes them to the constructor. A missing child stops binding with a NullPointerException
 * carrying its resource name.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemShMyListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tmTitle;

  @NonNull
  public final TextView tmValue;

  public ItemShMyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView ranking, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tmTitle, @NonNull TextView tmValue) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ranking = ranking;
    this.text1 = text1;
    this.text2 = text2;
    this.tmTitle = tmTitle;
    this.tmValue = tmValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so the row's own root is returned. The row is added to parent only when
   * attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static ItemShMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sh_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShMyListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still set to
    // that view's id, and the later views are not checked.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tmTitle;
      TextView tmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmTitle == null) {
        break missingId;
      }

      id = R.id.tmValue;
      TextView tmValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmValue == null) {
        break missingId;
      }

      // Built only once all six children have been found and cast to their field types.
      return new ItemShMyListBinding((ConstraintLayout) rootView, avatar, ranking, text1, text2,
          tmTitle, tmValue);
    }
    // Turns the failed id into its full resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
