/*
 * Binds the empty close-friend placeholder layout. inflate adds the layout's views straight into a
 * caller-given parent and then hands that parent to bind, which looks up an icon and two text
 * views and keeps them with the root in a holder of final fields. If any required view cannot be
 * found, binding stops with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoyCloseFriendEmptyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView emptyCloseFriendIcon;

  @NonNull
  public final TextView emptyCloseFriendText;

  @NonNull
  public final TextView goMessage;

  public BoyCloseFriendEmptyBinding(@NonNull View rootView,
      @NonNull ImageView emptyCloseFriendIcon, @NonNull TextView emptyCloseFriendText,
      @NonNull TextView goMessage) {
    this.rootView = rootView;
    this.emptyCloseFriendIcon = emptyCloseFriendIcon;
    this.emptyCloseFriendText = emptyCloseFriendText;
    this.goMessage = goMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoyCloseFriendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is inflated into it and the parent itself becomes
    // the binding's root; a null parent fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.boy_close_friend_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static BoyCloseFriendEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first and breaks out of this block on a miss, so only the first missing
    // view reaches the error path; the block is left normally only through the return.
    missingId: {
      id = R.id.emptyCloseFriendIcon;
      ImageView emptyCloseFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyCloseFriendIcon == null) {
        break missingId;
      }

      id = R.id.emptyCloseFriendText;
      TextView emptyCloseFriendText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCloseFriendText == null) {
        break missingId;
      }

      id = R.id.goMessage;
      TextView goMessage = ViewBindings.findChildViewById(rootView, id);
      if (goMessage == null) {
        break missingId;
      }

      return new BoyCloseFriendEmptyBinding(rootView, emptyCloseFriendIcon, emptyCloseFriendText,
          goMessage);
    }
    // getResourceName turns the integer id into its full resource name, so the message reads like
    // "Missing required view with ID: " followed by a name in package:id/goMessage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
