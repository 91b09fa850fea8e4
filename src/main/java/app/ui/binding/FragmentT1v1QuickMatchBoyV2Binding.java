/*
 * Gives typed access to the views of the fragment_t1v1_quick_match_boy_v2 layout: back and
 * background images, several text views for match status and descriptions, and a TagCloudView.
 * inflate builds the tree from the resource and always ends in bind. bind resolves nine child ids
 * in field order and throws at the first one absent. layContent is not looked up at all; it is the
 * root itself, cast to ConstraintLayout. So the holder keeps ten views plus the root, with
 * rootView and layContent referring to the same object.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.widgets.tagcloud.TagCloudView;

public final class FragmentT1v1QuickMatchBoyV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView callType;

  @NonNull
  public final ImageView fitsSys;

  /**
   * Holds the same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final TextView matchingText;

  @NonNull
  public final TextView matchingTextDot;

  @NonNull
  public final TextView startDesc;

  /**
   * Resolved like the other fields by a generic lookup cast to TagCloudView, so a different class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final TagCloudView tagCloud;

  @NonNull
  public final TextView title;

  public FragmentT1v1QuickMatchBoyV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView bg, @NonNull TextView callType,
      @NonNull ImageView fitsSys, @NonNull ConstraintLayout layContent,
      @NonNull TextView matchingText, @NonNull TextView matchingTextDot,
      @NonNull TextView startDesc, @NonNull TagCloudView tagCloud, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.callType = callType;
    this.fitsSys = fitsSys;
    this.layContent = layContent;
    this.matchingText = matchingText;
    this.matchingTextDot = matchingTextDot;
    this.startDesc = startDesc;
    this.tagCloud = tagCloud;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentT1v1QuickMatchBoyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only provides layout params; attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_t1v1_quick_match_boy_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentT1v1QuickMatchBoyV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and the first null ends the block with id still holding that
    // lookup. For example, if startDesc and title are both absent, the error names startDesc.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.callType;
      TextView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      // The root doubles as layContent, so no id is set or checked here. A non-ConstraintLayout
      // root throws ClassCastException at this point, after back, bg, callType and fitsSys were
      // already found.
      ConstraintLayout layContent = (ConstraintLayout) rootView;

      id = R.id.matchingText;
      TextView matchingText = ViewBindings.findChildViewById(rootView, id);
      if (matchingText == null) {
        break missingId;
      }

      id = R.id.matchingTextDot;
      TextView matchingTextDot = ViewBindings.findChildViewById(rootView, id);
      if (matchingTextDot == null) {
        break missingId;
      }

      id = R.id.startDesc;
      TextView startDesc = ViewBindings.findChildViewById(rootView, id);
      if (startDesc == null) {
        break missingId;
      }

      id = R.id.tagCloud;
      TagCloudView tagCloud = ViewBindings.findChildViewById(rootView, id);
      if (tagCloud == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layContent, so both fields end up
      // as the same view.
      return new FragmentT1v1QuickMatchBoyV2Binding((ConstraintLayout) rootView, back, bg, callType,
          fitsSys, layContent, matchingText, matchingTextDot, startDesc, tagCloud, title);
    }
    // layContent can never be the id named here, because it is never looked up; only the nine
    // searched ids can appear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
