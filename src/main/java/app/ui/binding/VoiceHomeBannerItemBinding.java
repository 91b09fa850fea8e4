/*
 * Wraps item_voice_home_banner_view, a ConstraintLayout root whose single required child is a
 * MakeFriendBannerView. inflate creates the root, attaches it only when asked, and passes it to
 * bind. bind either finds the banner and builds the binding or throws, naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.home.widgets.MakeFriendBannerView;

/** View Binding object for layout file 'item_voice_home_banner_view'. */
public final class VoiceHomeBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MakeFriendBannerView bannerView;

  public VoiceHomeBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MakeFriendBannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here, with a separate addView below, lets the caller inflate against a parent
    // for layout params without attaching the view.
    View root = inflater.inflate(R.layout.item_voice_home_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceHomeBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      // The lookup casts to MakeFriendBannerView on assignment. A view with this id of another
      // type throws a ClassCastException instead of the missing-view error.
      MakeFriendBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root type throws here even when the
      // banner is present.
      return new VoiceHomeBannerItemBinding((ConstraintLayout) rootView, bannerView);
    }
    // The only id that can be missing is bannerView, so this message always names that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
