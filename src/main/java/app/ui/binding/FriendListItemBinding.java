/*
 * Holds typed references to the views of the item_friend_list layout. inflate builds the tree and
 * passes its root to bind, which looks up each child id in a fixed order and builds the binding
 * only when all six are found. The first id that cannot be found ends bind with a
 * NullPointerException carrying that id's resource name, so callers either get a complete binding
 * or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for item_friend_list with six required views. micStatusBg is bound from the
 * micStatusBg id; the other fields match their ids.
 */
public final class FriendListItemBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView micStatusBg;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView voiceRunIcon;

  public FriendListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView micStatusBg, @NonNull TextView timestamp, @NonNull TextView title,
      @NonNull TextView userAge, @NonNull ImageView voiceRunIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.micStatusBg = micStatusBg;
    this.timestamp = timestamp;
    this.title = title;
    this.userAge = userAge;
    this.voiceRunIcon = voiceRunIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it names the first missing view. For
    // example, with avatar and micStatusBg present but timestamp absent, the message names
    // timestamp and the last three ids are not checked.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.micStatusBg;
      ImageView micStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (micStatusBg == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userAge;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.voiceRunIcon;
      ImageView voiceRunIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceRunIcon == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new FriendListItemBinding((ConstraintLayout) rootView, avatar, micStatusBg, timestamp,
          title, userAge, voiceRunIcon);
    }
    // Reached only by a break, when id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
