/*
 * Binds the merge layout item_my_ye_ji into a caller-supplied parent and exposes one image view
 * and three text views found under it. inflate adds the layout's children to the parent and then
 * calls bind with that same parent, so the parent serves as the binding's root. bind checks the
 * four views in field order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * ViewBinding for item_my_ye_ji, a merge layout inflated into its parent.
 */
public final class MyPerformanceItemBinding implements ViewBinding {
  /**
   * Equal to the parent given to inflate, or the view passed to bind directly. getRoot returns
   * this container, not a view defined by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView content;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  public MyPerformanceItemBinding(@NonNull View rootView, @NonNull ImageView content,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.content = content;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPerformanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated children to parent, which is why bind is handed
    // parent rather than a separate root.
    inflater.inflate(R.layout.item_my_ye_ji, parent);
    return bind(parent);
  }

  @NonNull
  public static MyPerformanceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the shared
    // error path with id still set. For example, if text2 is absent, content and text1 are found
    // and the message names text2.
    missingId: {
      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      return new MyPerformanceItemBinding(rootView, content, text1, text2, text3);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
