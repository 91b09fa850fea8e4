/*
 * Binds R.layout.layout_pictures into a caller's container. The bound views are a FrameLayout, a
 * video icon ImageView and twelve ImageViews named pic11 through pic39. inflate adds the layout's
 * children straight into parent and then binds parent, so the returned root is the caller's own
 * view. bind looks up all fourteen children in a fixed order and, on the first one that is absent,
 * throws with that id's resource name. A PicturesLayoutBinding is therefore never returned with a
 * field left unset.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class PicturesLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout localVideoView;

  @NonNull
  public final ImageView pic11;

  @NonNull
  public final ImageView pic21;

  @NonNull
  public final ImageView pic22;

  @NonNull
  public final ImageView pic31;

  @NonNull
  public final ImageView pic32;

  @NonNull
  public final ImageView pic33;

  @NonNull
  public final ImageView pic34;

  @NonNull
  public final ImageView pic35;

  @NonNull
  public final ImageView pic36;

  @NonNull
  public final ImageView pic37;

  @NonNull
  public final ImageView pic38;

  @NonNull
  public final ImageView pic39;

  @NonNull
  public final ImageView videoIcon;

  public PicturesLayoutBinding(@NonNull View rootView, @NonNull FrameLayout localVideoView,
      @NonNull ImageView pic11, @NonNull ImageView pic21, @NonNull ImageView pic22,
      @NonNull ImageView pic31, @NonNull ImageView pic32, @NonNull ImageView pic33,
      @NonNull ImageView pic34, @NonNull ImageView pic35, @NonNull ImageView pic36,
      @NonNull ImageView pic37, @NonNull ImageView pic38, @NonNull ImageView pic39,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.localVideoView = localVideoView;
    this.pic11 = pic11;
    this.pic21 = pic21;
    this.pic22 = pic22;
    this.pic31 = pic31;
    this.pic32 = pic32;
    this.pic33 = pic33;
    this.pic34 = pic34;
    this.pic35 = pic35;
    this.pic36 = pic36;
    this.pic37 = pic37;
    this.pic38 = pic38;
    this.pic39 = pic39;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it, so a null parent is rejected
    // before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views to parent. bind is therefore
    // handed the container that now holds localVideoView, pic11 through pic39 and videoIcon.
    inflater.inflate(R.layout.layout_pictures, parent);
    return bind(parent);
  }

  @NonNull
  public static PicturesLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each step sets it before searching, so a break
    // carries out exactly the id that was not found.
    int id;
    missingId: {
      // Lookups follow the order of the constructor parameters. Reordering them changes only which
      // missing id is reported when several are absent at once.
      id = R.id.localVideoView;
      FrameLayout localVideoView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.pic11;
      ImageView pic11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic11 == null) {
        break missingId;
      }

      id = R.id.pic21;
      ImageView pic21 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic21 == null) {
        break missingId;
      }

      id = R.id.pic22;
      ImageView pic22 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic22 == null) {
        break missingId;
      }

      id = R.id.pic31;
      ImageView pic31 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic31 == null) {
        break missingId;
      }

      id = R.id.pic32;
      ImageView pic32 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic32 == null) {
        break missingId;
      }

      id = R.id.pic33;
      ImageView pic33 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic33 == null) {
        break missingId;
      }

      id = R.id.pic34;
      ImageView pic34 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic34 == null) {
        break missingId;
      }

      id = R.id.pic35;
      ImageView pic35 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic35 == null) {
        break missingId;
      }

      id = R.id.pic36;
      ImageView pic36 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic36 == null) {
        break missingId;
      }

      id = R.id.pic37;
      ImageView pic37 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic37 == null) {
        break missingId;
      }

      id = R.id.pic38;
      ImageView pic38 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic38 == null) {
        break missingId;
      }

      id = R.id.pic39;
      ImageView pic39 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic39 == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so whatever container type the caller
      // passed to inflate is accepted.
      return new PicturesLayoutBinding(rootView, localVideoView, pic11, pic21, pic22, pic31, pic32,
          pic33, pic34, pic35, pic36, pic37, pic38, pic39, videoIcon);
    }
    // Reached only through a break. The NullPointerException names the first of the fourteen ids
    // that was missing; for example, a layout lacking pic35 reports pic35 even if pic36 through
    // videoIcon are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
