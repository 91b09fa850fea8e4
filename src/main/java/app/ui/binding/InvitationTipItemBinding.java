/*
 * Binds the invitation_tip_item layout, whose root is a single TextView, and exposes that one view
 * both as the root and as content.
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

public final class InvitationTipItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView content;

  public InvitationTipItemBinding(@NonNull TextView rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only contributes LayoutParams; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.invitation_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationTipItemBinding bind(@NonNull View rootView) {
    // bind has no child lookups that could catch a null root, so the null check is made here; the
    // cast below throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView content = (TextView) rootView;

    return new InvitationTipItemBinding((TextView) rootView, content);
  }
}
