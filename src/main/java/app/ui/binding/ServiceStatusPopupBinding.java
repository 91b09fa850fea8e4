/*
 * Gives typed access to four TextViews of the popupwindow_msg_service_status layout, under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks the views up by id in a
 * fixed order and throws, naming the first one absent, so a returned binding has every field set.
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

/**
 * A view binding class for the layout popupwindow_msg_service_status.xml.
 *
 * <p>Provides access to all child views of the layout
 * without the need for findViewById.
 */
public final class ServiceStatusPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView reconnectButton;

  @NonNull
  public final TextView statusTitle;

  public ServiceStatusPopupBinding(@NonNull ConstraintLayout root,
      @NonNull TextView connectionStatus, @NonNull TextView hint,
      @NonNull TextView reconnectButton, @NonNull TextView statusTitle) {
    this.root = root;
    this.connectionStatus = connectionStatus;
    this.hint = hint;
    this.reconnectButton = reconnectButton;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceStatusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout params are not generated for
    // any container. Passing false for attachToParent keeps addView from running on the null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStatusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the binding is built from
    // the new root and attaching is left to the addView call.
    View root = inflater.inflate(R.layout.popupwindow_msg_service_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStatusPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id set to the missing view, so the message below
    // names it. A layout without reconnectButton, for example, reports that id.
    missingId: {
      id = R.id.connectionStatus;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.reconnectButton;
      TextView reconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (reconnectButton == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ServiceStatusPopupBinding((ConstraintLayout) rootView, connectionStatus, hint,
          reconnectButton, statusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
