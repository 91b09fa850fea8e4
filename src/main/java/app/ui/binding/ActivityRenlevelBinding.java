/*
 * Holds the views of R.layout.activity_renlevel in final fields so callers reach them without
 * repeated id searches. Both inflate methods build the view tree and pass its root to bind. bind
 * looks up each child id in a fixed order and stops at the first one it cannot find. Callers keep
 * the returned object and use getRoot to place the tree in a window or parent. Each instance holds
 * only the views of the tree it was bound from, and nothing is shared between instances.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.renlevel.widgets.RenleVelView;
import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Views of R.layout.activity_renlevel, including the five RenleVelView slots driftView1 to
 * driftView5. bind fills all twelve fields or throws, so none is ever null.
 */
public final class ActivityRenlevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appBar;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Typed as plain View, so only View methods can be used here without a cast.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final TextView renleVelEmpty;

  @NonNull
  public final ImageView driftThrowAnim;

  /**
   * The five drift views are looked up one after another in bind, so a missing driftView3 stops
   * the search before driftView4 and driftView5 are tried.
   */
  @NonNull
  public final RenleVelView driftView1;

  @NonNull
  public final RenleVelView driftView2;

  @NonNull
  public final RenleVelView driftView3;

  @NonNull
  public final RenleVelView driftView4;

  @NonNull
  public final RenleVelView driftView5;

  @NonNull
  public final ImageView throwRenleVel;

  /**
   * Stores the views as given and checks none of them; the non-null promise holds only for objects
   * made by bind.
   */
  public ActivityRenlevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar appBar, @NonNull ConstraintLayout containerLayout,
      @NonNull View contentView, @NonNull TextView renleVelEmpty,
      @NonNull ImageView driftThrowAnim, @NonNull RenleVelView driftView1,
      @NonNull RenleVelView driftView2, @NonNull RenleVelView driftView3,
      @NonNull RenleVelView driftView4, @NonNull RenleVelView driftView5,
      @NonNull ImageView throwRenleVel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerLayout = containerLayout;
    this.contentView = contentView;
    this.renleVelEmpty = renleVelEmpty;
    this.driftThrowAnim = driftThrowAnim;
    this.driftView1 = driftView1;
    this.driftView2 = driftView2;
    this.driftView3 = driftView3;
    this.driftView4 = driftView4;
    this.driftView5 = driftView5;
    this.throwRenleVel = throwRenleVel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenlevelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenlevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, while false stops the
    // inflater from attaching it; attaching, when asked for, is done by addView next.
    View root = inflater.inflate(R.layout.activity_renlevel, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenlevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this block with id still set to the view that was null; reaching the return
    // means all eleven lookups succeeded.
    missingId: {
      id = R.id.appBar;
      AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.renleVelEmpty;
      TextView renleVelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (renleVelEmpty == null) {
        break missingId;
      }

      id = R.id.driftThrowAnim;
      ImageView driftThrowAnim = ViewBindings.findChildViewById(rootView, id);
      if (driftThrowAnim == null) {
        break missingId;
      }

      id = R.id.driftView1;
      RenleVelView driftView1 = ViewBindings.findChildViewById(rootView, id);
      if (driftView1 == null) {
        break missingId;
      }

      id = R.id.driftView2;
      RenleVelView driftView2 = ViewBindings.findChildViewById(rootView, id);
      if (driftView2 == null) {
        break missingId;
      }

      id = R.id.driftView3;
      RenleVelView driftView3 = ViewBindings.findChildViewById(rootView, id);
      if (driftView3 == null) {
        break missingId;
      }

      id = R.id.driftView4;
      RenleVelView driftView4 = ViewBindings.findChildViewById(rootView, id);
      if (driftView4 == null) {
        break missingId;
      }

      id = R.id.driftView5;
      RenleVelView driftView5 = ViewBindings.findChildViewById(rootView, id);
      if (driftView5 == null) {
        break missingId;
      }

      id = R.id.throwRenleVel;
      ImageView throwRenleVel = ViewBindings.findChildViewById(rootView, id);
      if (throwRenleVel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which can only
      // happen after every child was found.
      return new ActivityRenlevelBinding((ConstraintLayout) rootView, appBar, containerLayout,
          contentView, renleVelEmpty, driftThrowAnim, driftView1, driftView2, driftView3,
          driftView4, driftView5, throwRenleVel);
    }
    // For example, if only driftView4 is absent, id is R.id.driftView4 here and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
