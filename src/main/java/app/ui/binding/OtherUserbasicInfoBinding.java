/*
 * Binds eleven child views of other_userbasic_info_fragment under a NestedScrollView root: hobby
 * and tag images, lists, texts and Groups, plus PicAndVideoLayout, OtherUserBaseUnderstandLayout
 * and UserBaseInfoGirlLayout. inflate creates the layout as a standalone root, optionally adds it
 * to parent, and passes it to bind. bind resolves each id in a fixed order and stops at the first
 * absent one, throwing with its resource name. Otherwise it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.profile.userinfo.PicAndVideoLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.OtherUserBaseUnderstandLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.UserBaseInfoGirlLayout;

/**
 * The root is stored already typed as NestedScrollView, so getRoot returns it with no cast needed
 * by callers.
 */
public final class OtherUserbasicInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView hobbyImage;

  @NonNull
  public final RecyclerView hobbyRecy;

  /**
   * Found under the id hobbyviewgroup, not hobbyGroup. A ConstraintLayout Group controls the
   * visibility of the views it references rather than containing them.
   */
  @NonNull
  public final Group hobbyGroup;

  @NonNull
  public final PicAndVideoLayout picAndVideoLayout;

  @NonNull
  public final ImageView tagImage;

  /**
   * Found under the id tagViewgroup, not tagGroup.
   */
  @NonNull
  public final Group tagGroup;

  @NonNull
  public final TextView userBaseHobby;

  @NonNull
  public final TextView userBaseTag;

  @NonNull
  public final RecyclerView userBaseTagRecy;

  @NonNull
  public final OtherUserBaseUnderstandLayout userBaseUnderstandLayout;

  @NonNull
  public final UserBaseInfoGirlLayout userInfoBaseLayout;

  public OtherUserbasicInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView hobbyImage, @NonNull RecyclerView hobbyRecy,
      @NonNull Group hobbyGroup, @NonNull PicAndVideoLayout picAndVideoLayout,
      @NonNull ImageView tagImage, @NonNull Group tagGroup, @NonNull TextView userBaseHobby,
      @NonNull TextView userBaseTag, @NonNull RecyclerView userBaseTagRecy,
      @NonNull OtherUserBaseUnderstandLayout userBaseUnderstandLayout,
      @NonNull UserBaseInfoGirlLayout userInfoBaseLayout) {
    this.rootView = rootView;
    this.hobbyImage = hobbyImage;
    this.hobbyRecy = hobbyRecy;
    this.hobbyGroup = hobbyGroup;
    this.picAndVideoLayout = picAndVideoLayout;
    this.tagImage = tagImage;
    this.tagGroup = tagGroup;
    this.userBaseHobby = userBaseHobby;
    this.userBaseTag = userBaseTag;
    this.userBaseTagRecy = userBaseTagRecy;
    this.userBaseUnderstandLayout = userBaseUnderstandLayout;
    this.userInfoBaseLayout = userInfoBaseLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserbasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // provides layout params for the root.
    View root = inflater.inflate(R.layout.other_userbasic_info_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserbasicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is hobbyImage, hobbyRecy, hobbyviewgroup, picAndVideoLayout, tagImage,
    // tagViewgroup, then the four userBase and userInfo ids. The first absent id is the one
    // reported.
    missingId: {
      id = R.id.hobbyImage;
      ImageView hobbyImage = ViewBindings.findChildViewById(rootView, id);
      if (hobbyImage == null) {
        break missingId;
      }

      id = R.id.hobbyRecy;
      RecyclerView hobbyRecy = ViewBindings.findChildViewById(rootView, id);
      if (hobbyRecy == null) {
        break missingId;
      }

      id = R.id.hobbyviewgroup;
      // The local takes the field's name while the id is hobbyviewgroup. Renaming that id in the
      // layout means changing this line as well.
      Group hobbyGroup = ViewBindings.findChildViewById(rootView, id);
      if (hobbyGroup == null) {
        break missingId;
      }

      id = R.id.picAndVideoLayout;
      PicAndVideoLayout picAndVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (picAndVideoLayout == null) {
        break missingId;
      }

      id = R.id.tagImage;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tagViewgroup;
      Group tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.userBaseHobby;
      TextView userBaseHobby = ViewBindings.findChildViewById(rootView, id);
      if (userBaseHobby == null) {
        break missingId;
      }

      id = R.id.userBaseTag;
      TextView userBaseTag = ViewBindings.findChildViewById(rootView, id);
      if (userBaseTag == null) {
        break missingId;
      }

      id = R.id.userBaseTagRecy;
      RecyclerView userBaseTagRecy = ViewBindings.findChildViewById(rootView, id);
      if (userBaseTagRecy == null) {
        break missingId;
      }

      id = R.id.userBaseUnderstandLayout;
      // The found view must be an OtherUserBaseUnderstandLayout. A view of another class under
      // this id fails here with ClassCastException, not with the missing-id error.
      OtherUserBaseUnderstandLayout userBaseUnderstandLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBaseUnderstandLayout == null) {
        break missingId;
      }

      id = R.id.userInfoBaseLayout;
      // Same as above: the view under userInfoBaseLayout must be a UserBaseInfoGirlLayout, or the
      // assignment throws ClassCastException.
      UserBaseInfoGirlLayout userInfoBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBaseLayout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all eleven children were found. A wrong
      // root type therefore surfaces as ClassCastException, not as a missing-id message.
      return new OtherUserbasicInfoBinding((NestedScrollView) rootView, hobbyImage, hobbyRecy,
          hobbyGroup, picAndVideoLayout, tagImage, tagGroup, userBaseHobby, userBaseTag,
          userBaseTagRecy, userBaseUnderstandLayout, userInfoBaseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
