/*
 * Wraps one inflated screen and exposes twelve of its views, including a RecyclerView and a
 * NestedScrollView, as typed final fields. inflate builds the tree from activity_user_prinolia and
 * passes its root to bind. bind checks eleven ids in order and either throws on the first missing
 * one or calls the constructor, which only stores the references. getRoot returns the outer
 * ConstraintLayout.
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

/**
 * Holds the views of layout activity_user_prinolia. Every field is non-null when built through
 * bind.
 */
public final class UserPrinoLiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final RecyclerView prinoLiaRecyclerView;

  @NonNull
  public final View pageBg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Views are matched to fields by position, in the order bind looks them up. The constructor
   * makes no null checks, despite the annotations.
   */
  public UserPrinoLiaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView bg, @NonNull ImageView fitsSys, @NonNull TextView giftCount,
      @NonNull RecyclerView prinoLiaRecyclerView, @NonNull View pageBg,
      @NonNull NestedScrollView scrollView, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView userHeadIv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bg = bg;
    this.fitsSys = fitsSys;
    this.giftCount = giftCount;
    this.prinoLiaRecyclerView = prinoLiaRecyclerView;
    this.pageBg = pageBg;
    this.scrollView = scrollView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPrinoLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPrinoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns this layout's own root even when a
    // parent is given, and the parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_user_prinolia, parent, false);
    // Attaching calls addView on the parent, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPrinoLiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this labeled block, and the only normal exit is
    // the return inside it.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.giftCount;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.prinoLiaRecyclerView;
      // Typed as RecyclerView, so a view with this id of another class fails here with
      // ClassCastException rather than with the missing-view message.
      RecyclerView prinoLiaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaRecyclerView == null) {
        break missingId;
      }

      id = R.id.pageBg;
      View pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class fails at this cast after all
      // eleven lookups pass.
      return new UserPrinoLiaBinding((ConstraintLayout) rootView, backIv, bg, fitsSys, giftCount,
          prinoLiaRecyclerView, pageBg, scrollView, title, titleLayout, userHeadIv, userNameTv);
    }
    // id is the first id that was not found. For example, if backIv, bg and fitsSys are found but
    // giftCount is not, the message names giftCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
