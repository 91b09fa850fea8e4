/*
 * Holds typed references to the views of the activity_report layout so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind, which
 * finds each required child by id, casts the top view to ConstraintLayout and passes everything to
 * the constructor. bind can also be called on its own with a tree inflated elsewhere. Every field
 * is final, and getRoot returns the top view that all other fields sit under. A tree lacking any
 * required id makes bind throw rather than return a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Fields match the layout's ids one to one and are never reassigned; they are non-null in practice
 * only because bind throws before it reaches the constructor if any lookup fails.
 */
public final class ActivityReportBinding implements ViewBinding {
  /**
   * Top view of the layout; bind stores the same object in root as well, so both fields refer to
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView limit;

  /**
   * Four numbered picture ImageViews, each paired with its own Close ImageView; the binding sets
   * neither their content nor their visibility.
   */
  @NonNull
  public final ImageView picture1;

  @NonNull
  public final ImageView picture1Close;

  @NonNull
  public final ImageView picture2;

  @NonNull
  public final ImageView picture2Close;

  @NonNull
  public final ImageView picture3;

  @NonNull
  public final ImageView picture3Close;

  @NonNull
  public final ImageView picture4;

  @NonNull
  public final ImageView picture4Close;

  @NonNull
  public final TextView pictureTitle;

  /**
   * The only EditText here, so it is the single field in this binding that accepts typed input.
   */
  @NonNull
  public final EditText reason;

  @NonNull
  public final TextView reasonTitle;

  /**
   * Not looked up by id: bind sets it from the same cast as rootView, so it is identical to
   * rootView rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Six numbered groups follow, each a plain View plus an ImageView and a TextView carrying the
   * same number; the View is typed only as View, so any view class under that id is accepted.
   */
  @NonNull
  public final View type1;

  @NonNull
  public final ImageView type1Image;

  @NonNull
  public final TextView type1Text;

  @NonNull
  public final View type2;

  @NonNull
  public final ImageView type2Image;

  @NonNull
  public final TextView type2Text;

  @NonNull
  public final View type3;

  @NonNull
  public final ImageView type3Image;

  @NonNull
  public final TextView type3Text;

  @NonNull
  public final View type4;

  @NonNull
  public final ImageView type4Image;

  @NonNull
  public final TextView type4Text;

  @NonNull
  public final View type5;

  @NonNull
  public final ImageView type5Image;

  @NonNull
  public final TextView type5Text;

  @NonNull
  public final View type6;

  @NonNull
  public final ImageView type6Image;

  @NonNull
  public final TextView type6Text;

  @NonNull
  public final TextView typeTitle;

  public ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull TextView limit, @NonNull ImageView picture1, @NonNull ImageView picture1Close,
      @NonNull ImageView picture2, @NonNull ImageView picture2Close,
      @NonNull ImageView picture3, @NonNull ImageView picture3Close,
      @NonNull ImageView picture4, @NonNull ImageView picture4Close,
      @NonNull TextView pictureTitle, @NonNull EditText reason, @NonNull TextView reasonTitle,
      @NonNull ConstraintLayout root, @NonNull AppToolbar toolbar, @NonNull View type1,
      @NonNull ImageView type1Image, @NonNull TextView type1Text, @NonNull View type2,
      @NonNull ImageView type2Image, @NonNull TextView type2Text, @NonNull View type3,
      @NonNull ImageView type3Image, @NonNull TextView type3Text, @NonNull View type4,
      @NonNull ImageView type4Image, @NonNull TextView type4Text, @NonNull View type5,
      @NonNull ImageView type5Image, @NonNull TextView type5Text, @NonNull View type6,
      @NonNull ImageView type6Image, @NonNull TextView type6Text, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.limit = limit;
    this.picture1 = picture1;
    this.picture1Close = picture1Close;
    this.picture2 = picture2;
    this.picture2Close = picture2Close;
    this.picture3 = picture3;
    this.picture3Close = picture3Close;
    this.picture4 = picture4;
    this.picture4Close = picture4Close;
    this.pictureTitle = pictureTitle;
    this.reason = reason;
    this.reasonTitle = reasonTitle;
    this.root = root;
    this.toolbar = toolbar;
    this.type1 = type1;
    this.type1Image = type1Image;
    this.type1Text = type1Text;
    this.type2 = type2;
    this.type2Image = type2Image;
    this.type2Text = type2Text;
    this.type3 = type3;
    this.type3Image = type3Image;
    this.type3Text = type3Text;
    this.type4 = type4;
    this.type4Image = type4Image;
    this.type4Text = type4Text;
    this.type5 = type5;
    this.type5Image = type5Image;
    this.type5Text = type5Text;
    this.type6 = type6;
    this.type6Image = type6Image;
    this.type6Text = type6Text;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater builds no LayoutParams for the top view, so
    // whoever adds it to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: the inflater still uses
    // parent to build the top view's LayoutParams, and the view is attached below by addView, so
    // inflate returns the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child with ViewBindings.findChildViewById, which searches below
   * rootView and returns null instead of throwing when an id is absent.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id that failed;
    // for example, if picture2 and reason are both absent, the lookups stop at picture2 and the
    // message names it, never reaching reason.
    missingId: {
      id = R.id.confirm;
      // The lookup's generic return type is taken from the local's declared type, so a view with
      // the right id but the wrong class fails with ClassCastException here rather than taking the
      // missing-id path.
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.picture1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.picture1Close;
      ImageView picture1Close = ViewBindings.findChildViewById(rootView, id);
      if (picture1Close == null) {
        break missingId;
      }

      id = R.id.picture2;
      ImageView picture2 = ViewBindings.findChildViewById(rootView, id);
      if (picture2 == null) {
        break missingId;
      }

      id = R.id.picture2Close;
      ImageView picture2Close = ViewBindings.findChildViewById(rootView, id);
      if (picture2Close == null) {
        break missingId;
      }

      id = R.id.picture3;
      ImageView picture3 = ViewBindings.findChildViewById(rootView, id);
      if (picture3 == null) {
        break missingId;
      }

      id = R.id.picture3Close;
      ImageView picture3Close = ViewBindings.findChildViewById(rootView, id);
      if (picture3Close == null) {
        break missingId;
      }

      id = R.id.picture4;
      ImageView picture4 = ViewBindings.findChildViewById(rootView, id);
      if (picture4 == null) {
        break missingId;
      }

      id = R.id.picture4Close;
      ImageView picture4Close = ViewBindings.findChildViewById(rootView, id);
      if (picture4Close == null) {
        break missingId;
      }

      id = R.id.pictureTitle;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonTitle;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      // The cast comes after the first thirteen lookups, so a missing early id is reported before
      // a wrong top-view type; if the top view is not a ConstraintLayout, this line throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.toolbar;
      // AppToolbar is a custom view class; a plain toolbar under this id would fail the cast on
      // assignment.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type1;
      // Declared as View, so only the paired Image and Text children have to match a specific
      // class.
      View type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type1Image;
      ImageView type1Image = ViewBindings.findChildViewById(rootView, id);
      if (type1Image == null) {
        break missingId;
      }

      id = R.id.type1Text;
      TextView type1Text = ViewBindings.findChildViewById(rootView, id);
      if (type1Text == null) {
        break missingId;
      }

      id = R.id.type2;
      View type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type2Image;
      ImageView type2Image = ViewBindings.findChildViewById(rootView, id);
      if (type2Image == null) {
        break missingId;
      }

      id = R.id.type2Text;
      TextView type2Text = ViewBindings.findChildViewById(rootView, id);
      if (type2Text == null) {
        break missingId;
      }

      id = R.id.type3;
      View type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type3Image;
      ImageView type3Image = ViewBindings.findChildViewById(rootView, id);
      if (type3Image == null) {
        break missingId;
      }

      id = R.id.type3Text;
      TextView type3Text = ViewBindings.findChildViewById(rootView, id);
      if (type3Text == null) {
        break missingId;
      }

      id = R.id.type4;
      View type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.type4Image;
      ImageView type4Image = ViewBindings.findChildViewById(rootView, id);
      if (type4Image == null) {
        break missingId;
      }

      id = R.id.type4Text;
      TextView type4Text = ViewBindings.findChildViewById(rootView, id);
      if (type4Text == null) {
        break missingId;
      }

      id = R.id.type5;
      View type5 = ViewBindings.findChildViewById(rootView, id);
      if (type5 == null) {
        break missingId;
      }

      id = R.id.type5Image;
      ImageView type5Image = ViewBindings.findChildViewById(rootView, id);
      if (type5Image == null) {
        break missingId;
      }

      id = R.id.type5Text;
      TextView type5Text = ViewBindings.findChildViewById(rootView, id);
      if (type5Text == null) {
        break missingId;
      }

      id = R.id.type6;
      View type6 = ViewBindings.findChildViewById(rootView, id);
      if (type6 == null) {
        break missingId;
      }

      id = R.id.type6Image;
      ImageView type6Image = ViewBindings.findChildViewById(rootView, id);
      if (type6Image == null) {
        break missingId;
      }

      id = R.id.type6Text;
      TextView type6Text = ViewBindings.findChildViewById(rootView, id);
      if (type6Text == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      // Last of 33 lookups; reaching the return means every one of them found its view.
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object as root, so the two
      // fields can be used interchangeably.
      return new ActivityReportBinding((ConstraintLayout) rootView, confirm, limit, picture1,
          picture1Close, picture2, picture2Close, picture3, picture3Close, picture4, picture4Close,
          pictureTitle, reason, reasonTitle, root, toolbar, type1, type1Image, type1Text, type2,
          type2Image, type2Text, type3, type3Image, type3Text, type4, type4Image, type4Text, type5,
          type5Image, type5Text, type6, type6Image, type6Text, typeTitle);
    }
    // Reached only through a break, because the block otherwise returns; getResourceName expands
    // the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, since that is
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
