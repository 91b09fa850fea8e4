/*
 * Holds typed references to the seventeen views of the activity_input_more_info layout: a root
 * ConstraintLayout plus sixteen children. The children include three RecyclerViews with their
 * titles, an empty-state layout with its progress bar, a submit label with its own progress bar,
 * and skip, tip and title texts. Either inflate path ends in bind, which looks the sixteen
 * children up one after another and calls the constructor only once all are present. The
 * constructor itself performs no checks, so building an instance directly relies on the caller to
 * supply non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputMoreInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ageRecyclerView;

  @NonNull
  public final TextView ageTitle;

  /**
   * A nested ConstraintLayout, distinct from rootView; bind finds it by its own id like any other
   * child.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ProgressBar emptyLoading;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ProgressBar loadingSubmit;

  @NonNull
  public final RecyclerView objectiveRecyclerView;

  @NonNull
  public final TextView objectiveTitle;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView styleTitle;

  @NonNull
  public final RecyclerView styleTitleRecyclerView;

  @NonNull
  public final ConstraintLayout styleTitleWrap;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ConstraintLayout titlePart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind's return statement. The sixteen children
   * share a few types, so a swapped pair of same-typed arguments still compiles and silently binds
   * the wrong view.
   */
  public InputMoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ageRecyclerView, @NonNull TextView ageTitle,
      @NonNull ConstraintLayout emptyLayout, @NonNull ProgressBar emptyLoading,
      @NonNull ImageView fitsSys, @NonNull ProgressBar loadingSubmit,
      @NonNull RecyclerView objectiveRecyclerView, @NonNull TextView objectiveTitle,
      @NonNull TextView skip, @NonNull TextView styleTitle,
      @NonNull RecyclerView styleTitleRecyclerView, @NonNull ConstraintLayout styleTitleWrap,
      @NonNull TextView submit, @NonNull TextView tip, @NonNull ConstraintLayout titlePart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ageRecyclerView = ageRecyclerView;
    this.ageTitle = ageTitle;
    this.emptyLayout = emptyLayout;
    this.emptyLoading = emptyLoading;
    this.fitsSys = fitsSys;
    this.loadingSubmit = loadingSubmit;
    this.objectiveRecyclerView = objectiveRecyclerView;
    this.objectiveTitle = objectiveTitle;
    this.skip = skip;
    this.styleTitle = styleTitle;
    this.styleTitleRecyclerView = styleTitleRecyclerView;
    this.styleTitleWrap = styleTitleWrap;
    this.submit = submit;
    this.tip = tip;
    this.titlePart = titlePart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout params and is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the explicit addView below. As a result the inflater
    // returns the inflated layout root rather than the parent, and that root is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_input_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputMoreInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // With sixteen lookups, the first missing id in this order wins. If tvTitle is the only absent
    // child, all fifteen earlier checks pass and the message names id/tvTitle.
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

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyLoading;
      ProgressBar emptyLoading = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoading == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      // findChildViewById is generic in its return type, so the view's class is checked only at
      // this assignment. A view with this id that is not an ImageView throws ClassCastException
      // here instead of being reported as missing.
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.loadingSubmit;
      ProgressBar loadingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubmit == null) {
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

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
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

      id = R.id.styleTitleWrap;
      ConstraintLayout styleTitleWrap = ViewBindings.findChildViewById(rootView, id);
      if (styleTitleWrap == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.titlePart;
      ConstraintLayout titlePart = ViewBindings.findChildViewById(rootView, id);
      if (titlePart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type surfaces as a
      // ClassCastException, not as the missing-view message.
      return new InputMoreInfoBinding((ConstraintLayout) rootView, ageRecyclerView, ageTitle,
          emptyLayout, emptyLoading, fitsSys, loadingSubmit, objectiveRecyclerView, objectiveTitle,
          skip, styleTitle, styleTitleRecyclerView, styleTitleWrap, submit, tip, titlePart, tvTitle
          );
    }
    // The label missingId and this local String share a name without clashing, because Java keeps
    // statement labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
