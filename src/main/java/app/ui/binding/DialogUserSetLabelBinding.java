/*
 * Binds a dialog layout made of a ConstraintLayout root, three RecyclerViews and seven TextViews
 * to typed fields. inflate reads the layout resource, optionally attaches the result to a parent
 * and delegates to bind. bind searches the tree for each ID, stops at the first absent one and
 * otherwise builds the binding. Fields are final and assigned once in the constructor, and getRoot
 * returns the root as its ConstraintLayout type, so callers need no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUserSetLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as RecyclerView, so the view under ID ageRecyclerView must be a RecyclerView or a
   * subclass; otherwise bind fails when assigning it.
   */
  @NonNull
  public final RecyclerView ageRecyclerView;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final RecyclerView objectiveRecyclerView;

  @NonNull
  public final TextView objectiveTitle;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView styleTitle;

  @NonNull
  public final RecyclerView styleTitleRecyclerView;

  @NonNull
  public final TextView subButton;

  @NonNull
  public final TextView titleDescView;

  @NonNull
  public final TextView titleView;

  public DialogUserSetLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ageRecyclerView, @NonNull TextView ageTitle,
      @NonNull RecyclerView objectiveRecyclerView, @NonNull TextView objectiveTitle,
      @NonNull TextView skipButton, @NonNull TextView styleTitle,
      @NonNull RecyclerView styleTitleRecyclerView, @NonNull TextView subButton,
      @NonNull TextView titleDescView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.ageRecyclerView = ageRecyclerView;
    this.ageTitle = ageTitle;
    this.objectiveRecyclerView = objectiveRecyclerView;
    this.objectiveTitle = objectiveTitle;
    this.skipButton = skipButton;
    this.styleTitle = styleTitle;
    this.styleTitleRecyclerView = styleTitleRecyclerView;
    this.subButton = subButton;
    this.titleDescView = titleDescView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSetLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_fragment_user_set_label, whose name does not match the class name, so look
    // there when editing IDs. attachToRoot stays false so that the returned view is the layout's
    // own root.
    View root = inflater.inflate(R.layout.dialog_fragment_user_set_label, parent, false);
    // Attaching after inflation keeps the root for bind while still honouring attachToParent.
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSetLabelBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // The ten lookups run in field order. If two views are missing, say objectiveTitle and
    // subButton, only objectiveTitle is reported, because the break happens at the first null.
    missingId: {
      id = R.id.ageRecyclerView;
      RecyclerView ageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ageRecyclerView == null) {
        break missingId;
      }

      id = R.id.ageTitle;
      TextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.objectiveRecyclerView;
      RecyclerView objectiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (objectiveRecyclerView == null) {
        break missingId;
      }

      id = R.id.objectiveTitle;
      TextView objectiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (objectiveTitle == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.styleTitle;
      TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleTitle == null) {
        break missingId;
      }

      id = R.id.styleTitleRecyclerView;
      RecyclerView styleTitleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (styleTitleRecyclerView == null) {
        break missingId;
      }

      id = R.id.subButton;
      TextView subButton = ViewBindings.findChildViewById(rootView, id);
      if (subButton == null) {
        break missingId;
      }

      id = R.id.titleDescView;
      TextView titleDescView = ViewBindings.findChildViewById(rootView, id);
      if (titleDescView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all ten views were found. Casting the root assumes the layout's top
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogUserSetLabelBinding((ConstraintLayout) rootView, ageRecyclerView, ageTitle,
          objectiveRecyclerView, objectiveTitle, skipButton, styleTitle, styleTitleRecyclerView,
          subButton, titleDescView, titleView);
    }
    // Turns the failed numeric ID into its full resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
