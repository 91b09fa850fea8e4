/*
 * Binds the merge layout layout_pic_and_video into a given parent and exposes nine views: two
 * ConstraintLayouts, two RecyclerViews, two TextViews, two ImageViews and one plain View. inflate
 * adds the layout's children to the parent and then calls bind on that parent, which becomes the
 * root. bind resolves the nine views in field order and stops at the first missing one with an
 * exception naming its id, so a binding exists only when all nine are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * ViewBinding for layout_pic_and_video, a merge layout inflated into its parent.
 */
public final class PicVideoLayoutBinding implements ViewBinding {
  /**
   * The parent passed to inflate. The merge layout adds only children, so there is no layout-owned
   * root to hold.
   */
  @NonNull
  public final View rootView;

  /**
   * Typed only as View, so bind accepts any view class with this id, and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View lineX;

  @NonNull
  public final ImageView picArrow;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final RecyclerView pics;

  @NonNull
  public final ConstraintLayout pictureLayout;

  @NonNull
  public final ImageView videoArrow;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final RecyclerView videos;

  public PicVideoLayoutBinding(@NonNull View rootView, @NonNull View lineX,
      @NonNull ImageView picArrow, @NonNull TextView picTitle, @NonNull RecyclerView pics,
      @NonNull ConstraintLayout pictureLayout, @NonNull ImageView videoArrow,
      @NonNull ConstraintLayout videoLayout, @NonNull TextView videoTitle,
      @NonNull RecyclerView videos) {
    this.rootView = rootView;
    this.lineX = lineX;
    this.picArrow = picArrow;
    this.picTitle = picTitle;
    this.pics = pics;
    this.pictureLayout = pictureLayout;
    this.videoArrow = videoArrow;
    this.videoLayout = videoLayout;
    this.videoTitle = videoTitle;
    this.videos = videos;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PicVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Thrown before inflation, so a null parent fails with the message "parent" rather than inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, after which bind searches that
    // parent for all nine ids.
    inflater.inflate(R.layout.layout_pic_and_video, parent);
    return bind(parent);
  }

  @NonNull
  public static PicVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow field order, which is also the order in which a missing id is found. With
      // both pics and videos absent, the message names pics.
      id = R.id.lineX;
      View lineX = ViewBindings.findChildViewById(rootView, id);
      if (lineX == null) {
        break missingId;
      }

      id = R.id.picArrow;
      ImageView picArrow = ViewBindings.findChildViewById(rootView, id);
      if (picArrow == null) {
        break missingId;
      }

      id = R.id.picTitle;
      TextView picTitle = ViewBindings.findChildViewById(rootView, id);
      if (picTitle == null) {
        break missingId;
      }

      id = R.id.pics;
      // The result is assigned to RecyclerView through the generic return type. A view of another
      // class with this id would fail here with a ClassCastException, not with the missing-id
      // message.
      RecyclerView pics = ViewBindings.findChildViewById(rootView, id);
      if (pics == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      ConstraintLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.videoArrow;
      ImageView videoArrow = ViewBindings.findChildViewById(rootView, id);
      if (videoArrow == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.videos;
      RecyclerView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      return new PicVideoLayoutBinding(rootView, lineX, picArrow, picTitle, pics, pictureLayout,
          videoArrow, videoLayout, videoTitle, videos);
    }
    // Reached only via break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
