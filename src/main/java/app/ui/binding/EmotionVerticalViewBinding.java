/*
 * Binds the emotion_vertical_view layout into a container the caller supplies. inflate appends the
 * layout's views to that parent. bind then looks up an ImageView, a LinearLayout and a
 * RecyclerView under it and keeps them in final fields. The binding's root is the caller's own
 * container, so getRoot returns what was passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is the parent passed to inflate, not a view from the layout. It is typed View, so
 * no cast is needed.
 */
public final class EmotionVerticalViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView emotionDel;

  @NonNull
  public final LinearLayout emotionDelLayout;

  @NonNull
  public final RecyclerView emotionListView;

  public EmotionVerticalViewBinding(@NonNull View rootView, @NonNull ImageView emotionDel,
      @NonNull LinearLayout emotionDelLayout, @NonNull RecyclerView emotionListView) {
    this.rootView = rootView;
    this.emotionDel = emotionDel;
    this.emotionDelLayout = emotionDelLayout;
    this.emotionListView = emotionListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionVerticalViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This check fails fast with a
    // NullPointerException whose message is parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Each call appends another set of the layout's
    // views to the same container.
    layoutInflater.inflate(R.layout.emotion_vertical_view, parent);
    // Binding starts from parent rather than from a separate inflated root, because the layout's
    // views are now children of parent.
    return bind(parent);
  }

  @NonNull
  public static EmotionVerticalViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emotionDel;
      ImageView emotionDel = ViewBindings.findChildViewById(rootView, id);
      if (emotionDel == null) {
        break missingId;
      }

      id = R.id.emotionDelLayout;
      LinearLayout emotionDelLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionDelLayout == null) {
        break missingId;
      }

      id = R.id.emotionListView;
      RecyclerView emotionListView = ViewBindings.findChildViewById(rootView, id);
      if (emotionListView == null) {
        break missingId;
      }

      return new EmotionVerticalViewBinding(rootView, emotionDel, emotionDelLayout,
          emotionListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
