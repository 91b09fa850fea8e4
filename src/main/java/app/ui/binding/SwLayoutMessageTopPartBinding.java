/*
 * Binds a message top-part layout that is inflated directly into a caller-supplied parent, with
 * that parent serving as the binding's root. bind resolves five children, two LinearLayouts, a
 * close icon, an open-tip text and a FrameLayout, in a fixed order and throws on the first id it
 * cannot find. Field names differ from their ids, which mix snake case and camel case.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class SwLayoutMessageTopPartBinding implements ViewBinding {
  /**
   * Set to the view given to bind; after inflate this is the parent rather than a view from the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final ImageView tipCloseIcon;

  @NonNull
  public final TextView tipOpenText;

  @NonNull
  public final LinearLayout unReplayLayout;

  @NonNull
  public final FrameLayout topPartLayout;

  public SwLayoutMessageTopPartBinding(@NonNull View rootView,
      @NonNull LinearLayout noticeLayout, @NonNull ImageView tipCloseIcon,
      @NonNull TextView tipOpenText, @NonNull LinearLayout unReplayLayout,
      @NonNull FrameLayout topPartLayout) {
    this.rootView = rootView;
    this.noticeLayout = noticeLayout;
    this.tipCloseIcon = tipCloseIcon;
    this.tipOpenText = tipOpenText;
    this.unReplayLayout = unReplayLayout;
    this.topPartLayout = topPartLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwLayoutMessageTopPartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation is not checked at run time, so this explicit test fails fast before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument call attaches the layout's views to parent,
    // and the returned view is not kept.
    inflater.inflate(R.layout.sw_layout_message_top_part, parent);
    // Binding the parent means the lookups cover all of its descendants, including views it held
    // before this layout was added.
    return bind(parent);
  }

  @NonNull
  public static SwLayoutMessageTopPartBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is not found.
    missingId: {
      // Field names drop the msg prefix and underscores of the ids, so a missing noticeLayout is
      // reported as msg_notice_Layout.
      id = R.id.msg_notice_Layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.msg_tip_close_iv;
      ImageView tipCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipCloseIcon == null) {
        break missingId;
      }

      id = R.id.msg_tip_open_tv;
      TextView tipOpenText = ViewBindings.findChildViewById(rootView, id);
      if (tipOpenText == null) {
        break missingId;
      }

      id = R.id.msgUnReplayLayout;
      LinearLayout unReplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (unReplayLayout == null) {
        break missingId;
      }

      id = R.id.topPartLayout;
      FrameLayout topPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayout == null) {
        break missingId;
      }

      // No cast is applied, so any container type can act as rootView.
      return new SwLayoutMessageTopPartBinding(rootView, noticeLayout, tipCloseIcon, tipOpenText,
          unReplayLayout, topPartLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
