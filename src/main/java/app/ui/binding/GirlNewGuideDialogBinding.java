/*
 * Binds the fragment_girl_new_guide_dialog layout. inflate creates the view tree, bind collects
 * seventeen named children under the root, and the constructor stores them as final fields. Five
 * item views share one custom type and each is looked up by its own id. Alongside them are a
 * progress view, a refresh layout, a nested scroll view and several plain views. Only the
 * three-argument inflate is provided, so callers choose the parent and whether to attach. A failed
 * lookup ends bind with an exception naming the missing id rather than returning a partly filled
 * binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.personal.newguide.GirlNewGuideItemView;
import zyx.unico.sdk.main.personal.newguide.GirlNewGuideProgressView;

/**
 * Apart from the root, every field is a child found in bind. contentBg, outside, progressBg and
 * top are kept as plain View, so their layout entries may be any view type.
 */
public final class GirlNewGuideDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View contentBg;

  @NonNull
  public final GirlNewGuideItemView item1;

  @NonNull
  public final GirlNewGuideItemView item2;

  @NonNull
  public final GirlNewGuideItemView item3;

  @NonNull
  public final GirlNewGuideItemView item4;

  @NonNull
  public final GirlNewGuideItemView item5;

  @NonNull
  public final View outside;

  @NonNull
  public final View progressBg;

  @NonNull
  public final GirlNewGuideProgressView progressView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final View top;

  @NonNull
  public final ImageView topImage;

  /**
   * Parameter order must match the call at the end of bind. Many arguments share a type: five
   * GirlNewGuideItemView, four View and two TextView. Swapping two of them still compiles but
   * wires the wrong view to a field.
   */
  public GirlNewGuideDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull View contentBg,
      @NonNull GirlNewGuideItemView item1, @NonNull GirlNewGuideItemView item2,
      @NonNull GirlNewGuideItemView item3, @NonNull GirlNewGuideItemView item4,
      @NonNull GirlNewGuideItemView item5, @NonNull View outside, @NonNull View progressBg,
      @NonNull GirlNewGuideProgressView progressView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull View top, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.contentBg = contentBg;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.outside = outside;
    this.progressBg = progressBg;
    this.progressView = progressView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
    this.top = top;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlNewGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching happens below,
    // so bind always gets the new root itself. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_girl_new_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlNewGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup returns null and breaks out, id names
    // exactly that view, and all later lookups are skipped.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentBg;
      // There is no cast here, so any view carrying this id is accepted. The typed lookups, by
      // contrast, throw ClassCastException when the view's type does not match.
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.item1;
      // The five item views are fetched one at a time, item1 through item5. If item3 is missing,
      // item1 and item2 have already been found and the exception reports item3.
      GirlNewGuideItemView item1 = (GirlNewGuideItemView) ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      GirlNewGuideItemView item2 = (GirlNewGuideItemView) ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      GirlNewGuideItemView item3 = (GirlNewGuideItemView) ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      GirlNewGuideItemView item4 = (GirlNewGuideItemView) ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      GirlNewGuideItemView item5 = (GirlNewGuideItemView) ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.outside;
      View outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      id = R.id.progressBg;
      View progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.progressView;
      GirlNewGuideProgressView progressView = (GirlNewGuideProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // refreshLayout and scrollView are separate lookups, so this code does not check how they
      // are nested; it only needs each id to exist below the root.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // All seventeen children are non-null by this point; only the root cast can still fail, with
      // ClassCastException if the root is not a ConstraintLayout.
      return new GirlNewGuideDialogBinding((ConstraintLayout) rootView, close, content, contentBg,
          item1, item2, item3, item4, item5, outside, progressBg, progressView, refreshLayout,
          scrollView, text1, text2, top, topImage);
    }
    // Only reached by a break, with id still holding the first missing view; its resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
