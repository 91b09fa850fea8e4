/*
 * Wraps an inflated item_contact_fans tree and exposes its avatar, nickname, sign, gender text,
 * fan button and VIP flag views plus two nested layouts. inflate creates the tree and hands it to
 * bind, and bind can also be called directly on an existing tree. bind resolves the children by id
 * one after another, stops at the first absent one and turns its id into a resource name for the
 * exception message.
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

/**
 * Binds item_contact_fans, whose root must be a ConstraintLayout. rootView and clRoot2 end up
 * as the same object.
 */
public final class ContactFansItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * clRoot comes from the cl_root lookup, while clRoot2 is the root itself; the two are assigned
   * from separate sources despite their similar names.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clRoot2;

  @NonNull
  public final ConstraintLayout conNickname;

  @NonNull
  public final TextView fanButton;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView txtFollowGender;

  @NonNull
  public final ImageView vipFlag;

  public ContactFansItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clRoot2,
      @NonNull ConstraintLayout conNickname, @NonNull TextView fanButton,
      @NonNull TextView nickname, @NonNull TextView sign,
      @NonNull TextView txtFollowGender, @NonNull ImageView vipFlag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clRoot = clRoot;
    this.clRoot2 = clRoot2;
    this.conNickname = conNickname;
    this.fanButton = fanButton;
    this.nickname = nickname;
    this.sign = sign;
    this.txtFollowGender = txtFollowGender;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout attributes on the item's root become
    // layout params from parent; the addView below does the attaching and throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_contact_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFansItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id at the view that was missing; because
    // lookups run in the order avatar, cl_root, conNickname and onward, only the first absent view
    // is reported even if several are.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The root is reused as clRoot2. This cast runs only after avatar and cl_root are found,
      // so a root of another type throws ClassCastException only past those two lookups.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.conNickname;
      ConstraintLayout conNickname = ViewBindings.findChildViewById(rootView, id);
      if (conNickname == null) {
        break missingId;
      }

      id = R.id.fanButton;
      TextView fanButton = ViewBindings.findChildViewById(rootView, id);
      if (fanButton == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.txtFollowGender;
      TextView txtFollowGender = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowGender == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // Arguments follow the constructor order: rootView, avatar, clRoot, then the root again as
      // clRoot2.
      return new ContactFansItemBinding((ConstraintLayout) rootView, avatar, clRoot, rootView1,
          conNickname, fanButton, nickname, sign, txtFollowGender, vipFlag);
    }
    // getResourceName turns the numeric id into the package-qualified resource name, so a missing
    // nickname is reported by name instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
