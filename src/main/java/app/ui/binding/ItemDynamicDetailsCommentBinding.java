package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import pa.z0.q5;
import pa.z0.w4;

import zyx.unico.sdk.widgets.AvatarView;

/**
 * Field names differ from view ids: comment is conDynamicDetailsComment, avatar is
 * imgDynamicDetailsCommentOne, and so on. Renaming an id in the layout needs the matching constant
 * changed in bind.
 */
public final class ItemDynamicDetailsCommentBinding implements q5 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final ConstraintLayout commentOne;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public ItemDynamicDetailsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout comment, @NonNull ConstraintLayout commentOne,
      @NonNull AvatarView avatar, @NonNull TextView content, @NonNull TextView name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentOne = commentOne;
    this.avatar = avatar;
    this.content = content;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout q5() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_dynamic_details_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailsCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null, so only that id appears in the exception message.
    missingId: {
      id = R.id.conDynamicDetailsComment;
      ConstraintLayout comment = w4.q5(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.conDynamicDetailsCommentOne;
      ConstraintLayout commentOne = w4.q5(rootView, id);
      if (commentOne == null) {
        break missingId;
      }

      id = R.id.imgDynamicDetailsCommentOne;
      AvatarView avatar = w4.q5(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentContentOne;
      TextView content = w4.q5(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentNameOne;
      TextView name = w4.q5(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentTimeOne;
      TextView time = w4.q5(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemDynamicDetailsCommentBinding((ConstraintLayout) rootView, comment, commentOne,
          avatar, content, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
