/*
 * Binds the user info bottom layout, whose views are inflated directly into a container the caller
 * supplies; that container then becomes the binding's root. inflate inflates into parent and calls
 * bind on parent. bind checks twelve IDs in field order and either returns a binding holding all
 * of them or throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class UserInfoBottomBinding implements ViewBinding {
  /**
   * Holds the caller's container, not a view from this layout, so getRoot returns the same parent
   * that was passed to inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout jallaLixButton;

  @NonNull
  public final TextView jallaLixView;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ConstraintLayout menuEdit;

  @NonNull
  public final ImageView menuImage1;

  @NonNull
  public final TextView menuText1;

  @NonNull
  public final ConstraintLayout menuToSeeOther;

  @NonNull
  public final ConstraintLayout menuToSeeSelf;

  @NonNull
  public final TextView userChat;

  @NonNull
  public final TextView userVideo;

  @NonNull
  public final TextView videoWuRaoFlag;

  /**
   * Stores the arguments without checking them; only bind guarantees that each one was found under
   * the root.
   */
  public UserInfoBottomBinding(@NonNull View rootView, @NonNull LinearLayout jallaLixButton,
      @NonNull TextView jallaLixView, @NonNull ConstraintLayout layoutVideo, @NonNull ImageView line,
      @NonNull ConstraintLayout menuEdit, @NonNull ImageView menuImage1,
      @NonNull TextView menuText1, @NonNull ConstraintLayout menuToSeeOther,
      @NonNull ConstraintLayout menuToSeeSelf, @NonNull TextView userChat,
      @NonNull TextView userVideo, @NonNull TextView videoWuRaoFlag) {
    this.rootView = rootView;
    this.jallaLixButton = jallaLixButton;
    this.jallaLixView = jallaLixView;
    this.layoutVideo = layoutVideo;
    this.line = line;
    this.menuEdit = menuEdit;
    this.menuImage1 = menuImage1;
    this.menuText1 = menuText1;
    this.menuToSeeOther = menuToSeeOther;
    this.menuToSeeSelf = menuToSeeSelf;
    this.userChat = userChat;
    this.userVideo = userVideo;
    this.videoWuRaoFlag = videoWuRaoFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the two-argument inflate below adds the layout's
    // views into it and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_info_bottom_layout, parent);
    // bind receives parent, so its lookups cover all of parent's descendants and not only the
    // views this call inflated.
    return bind(parent);
  }

  @NonNull
  public static UserInfoBottomBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can name the view that failed.
    int id;
    missingId: {
      id = R.id.jallaLixButton;
      LinearLayout jallaLixButton = ViewBindings.findChildViewById(rootView, id);
      if (jallaLixButton == null) {
        break missingId;
      }

      id = R.id.jallaLixView;
      TextView jallaLixView = ViewBindings.findChildViewById(rootView, id);
      if (jallaLixView == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menuEdit;
      ConstraintLayout menuEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuEdit == null) {
        break missingId;
      }

      id = R.id.menuImage1;
      ImageView menuImage1 = ViewBindings.findChildViewById(rootView, id);
      if (menuImage1 == null) {
        break missingId;
      }

      id = R.id.menuText1;
      TextView menuText1 = ViewBindings.findChildViewById(rootView, id);
      if (menuText1 == null) {
        break missingId;
      }

      id = R.id.menuToSeeOther;
      ConstraintLayout menuToSeeOther = ViewBindings.findChildViewById(rootView, id);
      if (menuToSeeOther == null) {
        break missingId;
      }

      id = R.id.menuToSeeSelf;
      ConstraintLayout menuToSeeSelf = ViewBindings.findChildViewById(rootView, id);
      if (menuToSeeSelf == null) {
        break missingId;
      }

      id = R.id.userChat;
      TextView userChat = ViewBindings.findChildViewById(rootView, id);
      if (userChat == null) {
        break missingId;
      }

      id = R.id.userVideo;
      TextView userVideo = ViewBindings.findChildViewById(rootView, id);
      if (userVideo == null) {
        break missingId;
      }

      id = R.id.videoWuRaoFlag;
      TextView videoWuRaoFlag = ViewBindings.findChildViewById(rootView, id);
      if (videoWuRaoFlag == null) {
        break missingId;
      }

      // rootView is passed without a cast, because this binding's root is typed as a plain View
      // and may be any container.
      return new UserInfoBottomBinding(rootView, jallaLixButton, jallaLixView, layoutVideo, line,
          menuEdit, menuImage1, menuText1, menuToSeeOther, menuToSeeSelf, userChat, userVideo,
          videoWuRaoFlag);
    }
    // Example: if jallaLixButton through menuToSeeSelf are all present but userChat is absent, the
    // break leaves id as R.id.userChat, and the thrown message is the fixed prefix followed by
    // that ID's full resource name; later IDs such as userVideo are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
