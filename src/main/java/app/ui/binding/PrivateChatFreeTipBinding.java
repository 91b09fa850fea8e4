/*
 * Binds the views of layout_private_chat_free_tip, an info text and a recharge text, under a
 * parent the caller supplies. inflate adds the layout straight into that parent and binds against
 * it, so getRoot returns the parent. bind reports the first missing id by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivateChatFreeTipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView recharge;

  public PrivateChatFreeTipBinding(@NonNull View rootView, @NonNull TextView info,
      @NonNull TextView recharge) {
    this.rootView = rootView;
    this.info = info;
    this.recharge = recharge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChatFreeTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because @NonNull does not stop a null from being passed at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is unused: with a non-null root this overload attaches the views, and bind
    // then searches from parent.
    inflater.inflate(R.layout.layout_private_chat_free_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static PrivateChatFreeTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      return new PrivateChatFreeTipBinding(rootView, info, recharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
