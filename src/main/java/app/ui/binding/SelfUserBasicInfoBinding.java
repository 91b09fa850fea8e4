/*
 * Binds the self user basic info layout, whose root is a NestedScrollView. inflate builds the
 * layout, adds it to a parent only if asked, and passes the new root to bind. bind resolves eleven
 * child IDs in the same order as the fields and either returns a binding with every field set or
 * throws NullPointerException naming the first ID it could not find. Every field is final, so one
 * binding always refers to the same view instances.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.profile.userinfo.PicAndVideoLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.NoClickRecyclerView;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.SelfUserBaseUnderstandLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.UserBaseInfoGirlLayout;

public final class SelfUserBasicInfoBinding implements ViewBinding {
  /**
   * The scrolling root that getRoot returns; bind casts the view it is given to NestedScrollView
   * only after every lookup has passed.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView hobbyRecy;

  @NonNull
  public final PicAndVideoLayout picAndVideoLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout tabConstraintLayout;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView userBaseHobby;

  @NonNull
  public final TextView userBaseTag;

  @NonNull
  public final NoClickRecyclerView userBaseTagRecy;

  @NonNull
  public final TextView userBaseTagText;

  @NonNull
  public final SelfUserBaseUnderstandLayout userBaseUnderstandLayout;

  @NonNull
  public final UserBaseInfoGirlLayout userInfoBaseLayout;

  /**
   * Takes the views as given with no checks, so a binding built here directly has no guarantee
   * that they come from one layout.
   */
  public SelfUserBasicInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView hobbyRecy, @NonNull PicAndVideoLayout picAndVideoLayout,
      @NonNull ImageView rightImage, @NonNull ConstraintLayout tabConstraintLayout,
      @NonNull ImageView tagImage, @NonNull TextView userBaseHobby, @NonNull TextView userBaseTag,
      @NonNull NoClickRecyclerView userBaseTagRecy, @NonNull TextView userBaseTagText,
      @NonNull SelfUserBaseUnderstandLayout userBaseUnderstandLayout,
      @NonNull UserBaseInfoGirlLayout userInfoBaseLayout) {
    this.rootView = rootView;
    this.hobbyRecy = hobbyRecy;
    this.picAndVideoLayout = picAndVideoLayout;
    this.rightImage = rightImage;
    this.tabConstraintLayout = tabConstraintLayout;
    this.tagImage = tagImage;
    this.userBaseHobby = userBaseHobby;
    this.userBaseTag = userBaseTag;
    this.userBaseTagRecy = userBaseTagRecy;
    this.userBaseTagText = userBaseTagText;
    this.userBaseUnderstandLayout = userBaseUnderstandLayout;
    this.userInfoBaseLayout = userInfoBaseLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfUserBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout parameters; attaching, if requested, happens on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.self_userbasic_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfUserBasicInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the missing view for
    // the message below.
    int id;
    // The block ends normally only through the return; every failed lookup jumps past it to the
    // error path.
    missingId: {
      id = R.id.hobbyRecy;
      RecyclerView hobbyRecy = ViewBindings.findChildViewById(rootView, id);
      if (hobbyRecy == null) {
        break missingId;
      }

      id = R.id.picAndVideoLayout;
      PicAndVideoLayout picAndVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (picAndVideoLayout == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.tabConstraintLayout;
      ConstraintLayout tabConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tagImage;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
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
      NoClickRecyclerView userBaseTagRecy = ViewBindings.findChildViewById(rootView, id);
      if (userBaseTagRecy == null) {
        break missingId;
      }

      id = R.id.userBaseTagText;
      TextView userBaseTagText = ViewBindings.findChildViewById(rootView, id);
      if (userBaseTagText == null) {
        break missingId;
      }

      id = R.id.userBaseUnderstandLayout;
      SelfUserBaseUnderstandLayout userBaseUnderstandLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBaseUnderstandLayout == null) {
        break missingId;
      }

      id = R.id.userInfoBaseLayout;
      UserBaseInfoGirlLayout userInfoBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBaseLayout == null) {
        break missingId;
      }

      // Because the cast comes after all lookups, a layout whose root is not a NestedScrollView
      // passes every ID check and then fails with ClassCastException.
      return new SelfUserBasicInfoBinding((NestedScrollView) rootView, hobbyRecy, picAndVideoLayout,
          rightImage, tabConstraintLayout, tagImage, userBaseHobby, userBaseTag, userBaseTagRecy,
          userBaseTagText, userBaseUnderstandLayout, userInfoBaseLayout);
    }
    // Example: if hobbyRecy through userBaseTagText are all found but userBaseUnderstandLayout is
    // absent, id is R.id.userBaseUnderstandLayout at the break, getResourceName turns it into the
    // full resource name, and userInfoBaseLayout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
