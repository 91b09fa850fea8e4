/*
 * Wraps the item_message_dratenix view tree. inflate builds it from the layout resource, and bind
 * resolves the avatar and info children by id, so callers reach both views through final fields
 * instead of repeated lookups. bind checks avatar before info. When a lookup returns null, id
 * still holds that view's resource id, which is turned into its name for the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.widgets.AvatarView;

/**
 * Binds item_message_dratenix. The root must be a ConstraintLayout, and both avatar and info must
 * be present.
 */
public final class ItemMessageDratenixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView info;

  public ItemMessageDratenixBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull TextView info) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDratenixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the layout's root, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_message_dratenix, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDratenixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The binding stores the same view objects the lookups found, so later changes made through
      // its fields show up in the displayed tree.
      return new ItemMessageDratenixBinding((ConstraintLayout) rootView, avatar, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
