/*
 * Binds the sw_item_dynamic_details_comment layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up six child views by id in a fixed order and hands
 * them, with the root, to the constructor. bind casts the root to ConstraintLayout, so the
 * layout's top element must be one. If a lookup returns null, bind stops and throws a
 * NullPointerException naming that id; a view of the wrong class fails with a ClassCastException
 * at its cast. The fields are final and set once.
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
 * A view binding for {@link ConstraintLayout}.
 */
public final class DynamicDetailsCommentBinding implements ViewBinding {
  /**
   * The inflated layout itself, not the parent it may be added to; getRoot returns it typed as
   * ConstraintLayout, so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dynamicDetailsComment;

  @NonNull
  public final ConstraintLayout dynamicDetailsCommentOne;

  @NonNull
  public final AvatarView imgDynamicDetailsCommentOne;

  @NonNull
  public final TextView txtDynamicDetailsCommentContentOne;

  @NonNull
  public final TextView txtDynamicDetailsCommentNameOne;

  /**
   * Filled from R.id.txtDynamicDetailsCommentTimeOne, so the field name and the id differ; when
   * renaming the view in the layout, search for the id rather than the field name.
   */
  @NonNull
  public final TextView timeText;

  public DynamicDetailsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dynamicDetailsComment,
      @NonNull ConstraintLayout dynamicDetailsCommentOne, @NonNull AvatarView imgDynamicDetailsCommentOne,
      @NonNull TextView txtDynamicDetailsCommentContentOne, @NonNull TextView txtDynamicDetailsCommentNameOne, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.dynamicDetailsComment = dynamicDetailsComment;
    this.dynamicDetailsCommentOne = dynamicDetailsCommentOne;
    this.imgDynamicDetailsCommentOne = imgDynamicDetailsCommentOne;
    this.txtDynamicDetailsCommentContentOne = txtDynamicDetailsCommentContentOne;
    this.txtDynamicDetailsCommentNameOne = txtDynamicDetailsCommentNameOne;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // the parent while leaving the new view unattached. Attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sw_item_dynamic_details_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDetailsCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, and the first failure ends the search. For example, if
    // both conDynamicDetailsComment and txtDynamicDetailsCommentTimeOne are absent, the exception
    // names only conDynamicDetailsComment.
    missingId: {
      id = R.id.conDynamicDetailsComment;
      ConstraintLayout dynamicDetailsComment =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailsComment == null) {
        break missingId;
      }

      id = R.id.conDynamicDetailsCommentOne;
      ConstraintLayout dynamicDetailsCommentOne =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailsCommentOne == null) {
        break missingId;
      }

      id = R.id.imgDynamicDetailsCommentOne;
      AvatarView imgDynamicDetailsCommentOne = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicDetailsCommentOne == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentContentOne;
      TextView txtDynamicDetailsCommentContentOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicDetailsCommentContentOne == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentNameOne;
      TextView txtDynamicDetailsCommentNameOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicDetailsCommentNameOne == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentTimeOne;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if bind was
      // handed a root that is not a ConstraintLayout.
      return new DynamicDetailsCommentBinding((ConstraintLayout) rootView, dynamicDetailsComment,
          dynamicDetailsCommentOne, imgDynamicDetailsCommentOne, txtDynamicDetailsCommentContentOne, txtDynamicDetailsCommentNameOne, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
