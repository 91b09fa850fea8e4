/*
 * Wraps the msg_fatebell_tag_item_girl layout, whose root is the only bound view, so binding needs
 * no ID lookups and inflate goes straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;

/**
 * The layout's root is itself the tag TextView, so rootView and tagTextCopy are the same object.
 */
public final class FatebellTagItemGirlBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tagTextCopy;

  public FatebellTagItemGirlBinding(@NonNull TextView rootView, @NonNull TextView tagTextCopy) {
    this.rootView = rootView;
    this.tagTextCopy = tagTextCopy;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FatebellTagItemGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fatebell_tag_item_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FatebellTagItemGirlBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException naming rootView
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException; no other check is made.
    TextView tagTextCopy = (TextView) rootView;

    return new FatebellTagItemGirlBinding(tagTextCopy, tagTextCopy);
  }
}
