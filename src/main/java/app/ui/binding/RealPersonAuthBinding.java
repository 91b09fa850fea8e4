/*
 * Binds a screen layout with a ConstraintLayout root holding ten required children: four
 * TextViews, five ImageViews and a nested ConstraintLayout. Inflation creates the root detached,
 * optionally adds it to a parent and hands it to bind, which looks the children up one by one in a
 * fixed order. The first child that cannot be found stops the search, and its resource name goes
 * into a NullPointerException, so a binding exists only when all ten views are present.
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

public final class RealPersonAuthBinding implements androidx.viewbinding.ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView authButton;

  @NonNull public final ImageView badExample1;

  @NonNull public final ImageView badExample2;

  @NonNull public final ImageView badExample3;

  @NonNull public final ImageView goodExample;

  @NonNull public final TextView hint1;

  @NonNull public final TextView hint2;

  @NonNull public final ImageView ivBack;

  /**
   * Here the toolbar id resolves to a plain ConstraintLayout; a widget of another type under this
   * id would fail the typed lookup in bind with a ClassCastException.
   */
  @NonNull public final ConstraintLayout toolbar;

  @NonNull public final TextView tvTitle;

  public RealPersonAuthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authButton,
      @NonNull ImageView badExample1, @NonNull ImageView badExample2,
      @NonNull ImageView badExample3, @NonNull ImageView goodExample, @NonNull TextView hint1,
      @NonNull TextView hint2, @NonNull ImageView ivBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.badExample1 = badExample1;
    this.badExample2 = badExample2;
    this.badExample3 = badExample3;
    this.goodExample = goodExample;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater uses parent, when given, only for layout
    // parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_real_person_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealPersonAuthBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if, for example, both hint2 and tvTitle are missing,
    // the break happens at hint2 and the message names hint2.
    missingId: {
      id = R.id.authButton;
      TextView authButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.badExample1;
      ImageView badExample1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badExample1 == null) {
        break missingId;
      }

      id = R.id.badExample2;
      ImageView badExample2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badExample2 == null) {
        break missingId;
      }

      id = R.id.badExample3;
      ImageView badExample3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badExample3 == null) {
        break missingId;
      }

      id = R.id.goodExample;
      ImageView goodExample = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goodExample == null) {
        break missingId;
      }

      id = R.id.hint1;
      TextView hint1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      TextView hint2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new RealPersonAuthBinding((ConstraintLayout) rootView, authButton, badExample1,
          badExample2, badExample3, goodExample, hint1, hint2, ivBack, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
