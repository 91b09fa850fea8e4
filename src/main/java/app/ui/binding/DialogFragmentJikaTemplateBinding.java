/*
 * Binds the dialog_fragment_jika_template layout. inflate creates the view tree, and bind finds
 * its five required children, then returns one object whose final fields point at them. Lookups
 * run in a fixed order, and the first ID that cannot be found ends bind with a
 * NullPointerException naming that resource, so a partly filled binding is never returned. getRoot
 * gives callers the ConstraintLayout root so they can place the binding's view on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class DialogFragmentJikaTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDesc;

  @NonNull
  public final RecyclerView activityGiftRecy;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView goDetails;

  /**
   * Fields are assigned directly with no checks. bind is where missing views are caught.
   */
  public DialogFragmentJikaTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDesc, @NonNull RecyclerView activityGiftRecy,
      @NonNull TextView activityName, @NonNull ConstraintLayout constraint,
      @NonNull ImageView goDetails) {
    this.rootView = rootView;
    this.activityDesc = activityDesc;
    this.activityGiftRecy = activityGiftRecy;
    this.activityName = activityName;
    this.constraint = constraint;
    this.goDetails = goDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same ConstraintLayout passed to the constructor, typed more narrowly than
    // the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DialogFragmentJikaTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching. When parent is given, the inflater still uses it to make
    // matching layout params for root.
    View root = inflater.inflate(R.layout.dialog_fragment_jika_template, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJikaTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is declared outside the block so it survives a break and still names the failing lookup.
    missingId: {
      id = R.id.activityDesc;
      TextView activityDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityDesc == null) {
        break missingId;
      }

      id = R.id.activityGiftRecy;
      RecyclerView activityGiftRecy = ViewBindings.findChildViewById(rootView, id);
      if (activityGiftRecy == null) {
        break missingId;
      }

      id = R.id.activityName;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.constraint;
      // This is looked up below the root, so it is a different view from rootView even though both
      // are ConstraintLayouts.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.goDetails;
      ImageView goDetails = ViewBindings.findChildViewById(rootView, id);
      if (goDetails == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind works only on trees whose root is a
      // ConstraintLayout.
      return new DialogFragmentJikaTemplateBinding((ConstraintLayout) rootView, activityDesc,
          activityGiftRecy, activityName, constraint, goDetails);
    }
    // getResourceName returns the package-qualified form. For a missing goDetails, the message
    // ends with id/goDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
