/*
 * Wraps the app_background_tip layout, holding typed references to its ConstraintLayout root and
 * five children: three TextViews, one plain View and one ImageView. Both inflate overloads build
 * the view tree and hand its root to bind. bind finds each child by id and constructs the binding
 * only when all of them are present. Every field is final and set once in the constructor, so
 * callers simply read them afterwards.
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

public final class AppBackgroundTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topImage;

  public AppBackgroundTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull View contentView, @NonNull TextView messageContent, @NonNull TextView titleView,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.contentView = contentView;
    this.messageContent = messageContent;
    this.titleView = titleView;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBackgroundTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent, and passing false
    // means it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBackgroundTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the call returns the
    // layout's own root rather than parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.app_background_tip, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBackgroundTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before every lookup so that after a break it holds the view not found; if
      // confirm exists but contentView does not, id still holds R.id.contentView and the message
      // names contentView.
      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.messageContent;
      TextView messageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new AppBackgroundTipBinding((ConstraintLayout) rootView, confirm, contentView,
          messageContent, titleView, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
