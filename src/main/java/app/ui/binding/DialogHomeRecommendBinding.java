/*
 * Binds the home recommendation dialog layout, holding six required children and the
 * ConstraintLayout root in final fields. Both inflate overloads build the view tree and pass it to
 * bind, which looks the children up in field order. Any child not found ends bind with a
 * NullPointerException naming its resource, so a returned binding has every field set.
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

public final class DialogHomeRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView button3;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  public DialogHomeRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView button3, @NonNull ImageView close, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text4) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.button3 = button3;
    this.close = close;
    this.text1 = text1;
    this.text2 = text2;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root that bind
    // needs; attaching, when asked, goes through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it at the first absent ID. With avatar and
    // button3 found but close absent, id ends as R.id.close and text1, text2 and text4 are never
    // searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were already found.
      return new DialogHomeRecommendBinding((ConstraintLayout) rootView, avatar, button3, close,
          text1, text2, text4);
    }
    // Resolving the number to its resource name makes the message identify the layout ID rather
    // than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
