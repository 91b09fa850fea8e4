/*
 * Binds the dialog_girl_heart_level_tip layout. inflate creates the view tree and passes its root
 * to bind, which finds six required children by id, casts each one and stores them with the root
 * in final fields. The lookup order decides which view is reported when several are absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGirlHeartLevelTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView border;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView avgIncome;

  @NonNull
  public final ImageView tip;

  public DialogGirlHeartLevelTipBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView border, @NonNull TextView confirm, @NonNull TextView remark,
      @NonNull TextView level, @NonNull TextView avgIncome, @NonNull ImageView tip) {
    this.root = root;
    this.border = border;
    this.confirm = confirm;
    this.remark = remark;
    this.level = level;
    this.avgIncome = avgIncome;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGirlHeartLevelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGirlHeartLevelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only lends layout params. The view is added
    // afterwards only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_girl_heart_level_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGirlHeartLevelTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // When a lookup returns null, the break skips the constructor call and id names the missing
    // view. For example, if border exists but confirm does not, id equals R.id.confirm at the
    // throw.
    missingId: {
      id = R.id.border;
      ImageView border = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Here the id differs from the local's name. These three lookups fix the mapping: remark
      // comes from text1, level from text2 and avgIncome from text3, so renaming the fields does
      // not change the ids they read.
      id = R.id.text1;
      TextView remark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView level = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView avgIncome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avgIncome == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind needs a ConstraintLayout root as well
      // as all six children.
      return new DialogGirlHeartLevelTipBinding((ConstraintLayout) rootView, border, confirm,
          remark, level, avgIncome, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
