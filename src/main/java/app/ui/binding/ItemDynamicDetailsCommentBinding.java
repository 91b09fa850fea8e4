/*
 * Binds the item_dynamic_details_comment layout to typed fields for one comment: two nested
 * ConstraintLayout containers, an avatar, and the name, content and time texts. inflate creates
 * the layout and passes it to bind. bind resolves all six child ids in order and throws naming the
 * first one that is missing, so a binding that exists holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.widgets.AvatarView;

/**
 * Field names differ from view ids: comment is conDynamicDetailsComment, imgDynamicDetailsCommentOne is
 * imgDynamicDetailsCommentOne, and so on. Renaming an id in the layout needs the matching constant
 * changed in bind.
 */
public final class ItemDynamicDetailsCommentBinding implements ViewBinding {
  /**
   * Root of the layout, separate from comment, which bind finds among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final ConstraintLayout commentOne;

  @NonNull
  public final AvatarView imgDynamicDetailsCommentOne;

  @NonNull
  public final TextView txtDynamicDetailsCommentContentOne;

  @NonNull
  public final TextView txtDynamicDetailsCommentNameOne;

  @NonNull
  public final TextView time;

  public ItemDynamicDetailsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout comment, @NonNull ConstraintLayout commentOne,
      @NonNull AvatarView imgDynamicDetailsCommentOne, @NonNull TextView txtDynamicDetailsCommentContentOne, @NonNull TextView txtDynamicDetailsCommentNameOne,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentOne = commentOne;
    this.imgDynamicDetailsCommentOne = imgDynamicDetailsCommentOne;
    this.txtDynamicDetailsCommentContentOne = txtDynamicDetailsCommentContentOne;
    this.txtDynamicDetailsCommentNameOne = txtDynamicDetailsCommentNameOne;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only sets the root's LayoutParams; when attachToParent
    // is true, parent must be non-null for the addView below.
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
    missingId: {
      id = R.id.conDynamicDetailsComment;
      ConstraintLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // conDynamicDetailsCommentOne fills the field commentOne, the inner container of the single
      // comment.
      id = R.id.conDynamicDetailsCommentOne;
      ConstraintLayout commentOne = ViewBindings.findChildViewById(rootView, id);
      if (commentOne == null) {
        break missingId;
      }

      id = R.id.imgDynamicDetailsCommentOne;
      AvatarView imgDynamicDetailsCommentOne = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicDetailsCommentOne == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentContentOne;
      TextView txtDynamicDetailsCommentContentOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicDetailsCommentContentOne == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentNameOne;
      TextView txtDynamicDetailsCommentNameOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicDetailsCommentNameOne == null) {
        break missingId;
      }

      // The time text's id is txtDynamicDetailsCommentTimeOne even though the field is just time,
      // so searching for the field name will not find the layout id.
      id = R.id.txtDynamicDetailsCommentTimeOne;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException after all lookups succeed.
      return new ItemDynamicDetailsCommentBinding((ConstraintLayout) rootView, comment, commentOne,
          imgDynamicDetailsCommentOne, txtDynamicDetailsCommentContentOne, txtDynamicDetailsCommentNameOne, time);
    }
    // The id left over from the break is turned into its resource name, so the message names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
