/*
 * Holds typed references to the dialog_t1v1_panel_more_fun layout, whose root is a
 * ConstraintLayout with five repeated groups. Each group is a container view, an image view and a
 * text view, numbered 1 to 5. inflate creates the layout and passes its root to bind. bind casts
 * that root first and then looks up all fifteen children in group order. It returns a binding only
 * if all fifteen are found; otherwise it throws, naming the first missing id. The root is exposed
 * twice: as rootView, and as rootLayout.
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

public final class DialogT1v1PanelMoreFunBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * fun1 through fun5 are typed as plain View, so any widget with those ids passes; only the Image
   * and Text members are type-checked when assigned.
   */
  @NonNull
  public final View fun1;

  @NonNull
  public final ImageView fun1Image;

  @NonNull
  public final TextView fun1Text;

  @NonNull
  public final View fun2;

  @NonNull
  public final ImageView fun2Image;

  @NonNull
  public final TextView fun2Text;

  @NonNull
  public final View fun3;

  @NonNull
  public final ImageView fun3Image;

  @NonNull
  public final TextView fun3Text;

  @NonNull
  public final View fun4;

  @NonNull
  public final ImageView fun4Image;

  @NonNull
  public final TextView fun4Text;

  @NonNull
  public final View fun5;

  @NonNull
  public final ImageView fun5Image;

  @NonNull
  public final TextView fun5Text;

  /**
   * Seventeen arguments in a fixed order, the two root references first, then each numbered group
   * as container, image, text. Swapping two arguments of the same type compiles but binds the
   * wrong views.
   */
  public DialogT1v1PanelMoreFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull View fun1, @NonNull ImageView fun1Image,
      @NonNull TextView fun1Text, @NonNull View fun2, @NonNull ImageView fun2Image,
      @NonNull TextView fun2Text, @NonNull View fun3, @NonNull ImageView fun3Image,
      @NonNull TextView fun3Text, @NonNull View fun4, @NonNull ImageView fun4Image,
      @NonNull TextView fun4Text, @NonNull View fun5, @NonNull ImageView fun5Image,
      @NonNull TextView fun5Text) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.fun1 = fun1;
    this.fun1Image = fun1Image;
    this.fun1Text = fun1Text;
    this.fun2 = fun2;
    this.fun2Image = fun2Image;
    this.fun2Text = fun2Text;
    this.fun3 = fun3;
    this.fun3Image = fun3Image;
    this.fun3Text = fun3Text;
    this.fun4 = fun4;
    this.fun4Image = fun4Image;
    this.fun4Text = fun4Text;
    this.fun5 = fun5;
    this.fun5Image = fun5Image;
    this.fun5Text = fun5Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogT1v1PanelMoreFunBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with a null parent and no attach, so the root receives no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogT1v1PanelMoreFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; attaching with true would return
    // parent, which bind would then wrongly search.
    View root = inflater.inflate(R.layout.dialog_t1v1_panel_more_fun, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogT1v1PanelMoreFunBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookup order is fun1, fun1Image, fun1Text, then the same for groups 2 to 5. The first miss
      // is the only one reported: if fun3Image and fun4 are both absent, the message names
      // fun3Image.
      id = R.id.fun1;
      View fun1 = ViewBindings.findChildViewById(rootView, id);
      if (fun1 == null) {
        break missingId;
      }

      id = R.id.fun1Image;
      ImageView fun1Image = ViewBindings.findChildViewById(rootView, id);
      if (fun1Image == null) {
        break missingId;
      }

      id = R.id.fun1Text;
      TextView fun1Text = ViewBindings.findChildViewById(rootView, id);
      if (fun1Text == null) {
        break missingId;
      }

      id = R.id.fun2;
      View fun2 = ViewBindings.findChildViewById(rootView, id);
      if (fun2 == null) {
        break missingId;
      }

      id = R.id.fun2Image;
      ImageView fun2Image = ViewBindings.findChildViewById(rootView, id);
      if (fun2Image == null) {
        break missingId;
      }

      id = R.id.fun2Text;
      TextView fun2Text = ViewBindings.findChildViewById(rootView, id);
      if (fun2Text == null) {
        break missingId;
      }

      id = R.id.fun3;
      View fun3 = ViewBindings.findChildViewById(rootView, id);
      if (fun3 == null) {
        break missingId;
      }

      id = R.id.fun3Image;
      ImageView fun3Image = ViewBindings.findChildViewById(rootView, id);
      if (fun3Image == null) {
        break missingId;
      }

      id = R.id.fun3Text;
      TextView fun3Text = ViewBindings.findChildViewById(rootView, id);
      if (fun3Text == null) {
        break missingId;
      }

      id = R.id.fun4;
      View fun4 = ViewBindings.findChildViewById(rootView, id);
      if (fun4 == null) {
        break missingId;
      }

      id = R.id.fun4Image;
      ImageView fun4Image = ViewBindings.findChildViewById(rootView, id);
      if (fun4Image == null) {
        break missingId;
      }

      id = R.id.fun4Text;
      TextView fun4Text = ViewBindings.findChildViewById(rootView, id);
      if (fun4Text == null) {
        break missingId;
      }

      id = R.id.fun5;
      View fun5 = ViewBindings.findChildViewById(rootView, id);
      if (fun5 == null) {
        break missingId;
      }

      id = R.id.fun5Image;
      ImageView fun5Image = ViewBindings.findChildViewById(rootView, id);
      if (fun5Image == null) {
        break missingId;
      }

      id = R.id.fun5Text;
      TextView fun5Text = ViewBindings.findChildViewById(rootView, id);
      if (fun5Text == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same object, the root cast twice.
      return new DialogT1v1PanelMoreFunBinding((ConstraintLayout) rootView, rootLayout, fun1,
          fun1Image, fun1Text, fun2, fun2Image, fun2Text, fun3, fun3Image, fun3Text, fun4, fun4Image,
          fun4Text, fun5, fun5Image, fun5Text);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
