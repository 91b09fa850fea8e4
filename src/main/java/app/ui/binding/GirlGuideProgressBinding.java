/*
 * Maps the guide-progress layout onto typed fields: three box images each with a state image, five
 * dots, four half views, five step labels, a background and a progress view. inflate adds the
 * layout's views straight into a caller's container and then binds against that container, which
 * becomes the root. bind looks the ids up in a fixed order and throws with the resource name of
 * the first absent one. Otherwise it passes every found view to a constructor that only stores
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once, so a binding never switches to another view; binding a fresh
 * tree means calling bind again.
 */
public final class GirlGuideProgressBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's parent, not a view from the layout; bind
   * stores whichever view it searched.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView box1;

  @NonNull
  public final ImageView box1State;

  @NonNull
  public final ImageView box2;

  @NonNull
  public final ImageView box2State;

  @NonNull
  public final ImageView box3;

  @NonNull
  public final ImageView box3State;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final ImageView dot5;

  @NonNull
  public final View half12;

  @NonNull
  public final View half23;

  @NonNull
  public final View half34;

  @NonNull
  public final View half45;

  @NonNull
  public final View progress;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step4;

  @NonNull
  public final TextView step5;

  /**
   * Stores each argument without checks. The parameter order must match the argument order in
   * bind, because most neighbours share a type and a swapped pair would still compile while
   * binding the wrong view.
   */
  public GirlGuideProgressBinding(@NonNull View rootView, @NonNull View bg,
      @NonNull ImageView box1, @NonNull ImageView box1State, @NonNull ImageView box2,
      @NonNull ImageView box2State, @NonNull ImageView box3, @NonNull ImageView box3State,
      @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull ImageView dot3,
      @NonNull ImageView dot4, @NonNull ImageView dot5, @NonNull View half12, @NonNull View half23,
      @NonNull View half34, @NonNull View half45, @NonNull View progress, @NonNull TextView step1,
      @NonNull TextView step2, @NonNull TextView step3, @NonNull TextView step4,
      @NonNull TextView step5) {
    this.rootView = rootView;
    this.bg = bg;
    this.box1 = box1;
    this.box1State = box1State;
    this.box2 = box2;
    this.box2State = box2State;
    this.box3 = box3;
    this.box3State = box3State;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.half12 = half12;
    this.half23 = half23;
    this.half34 = half34;
    this.half45 = half45;
    this.progress = progress;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the caller's container, so detaching getRoot from its own parent would
    // move that whole container, not only this layout's views.
    return rootView;
  }

  @NonNull
  public static GirlGuideProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime. A null parent is rejected here because the views must
    // be attached into parent for bind to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null and returns parent,
    // so the result is ignored and bind searches parent. Any view already in parent with one of
    // these ids also takes part in the lookups.
    inflater.inflate(R.layout.view_girl_new_guide_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static GirlGuideProgressBinding bind(@NonNull View root) {
    // Each lookup sets id first, so a break reports the missing view's id.
    int id;
    // Lookups follow field order and stop at the first miss: with dot3 and step2 both absent, only
    // dot3 is reported and step2 is never looked up.
    missingId: {
      // findChildViewById searches the children of root and their subtrees, not root itself, so an
      // id carried only by root counts as missing.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(root, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.box1;
      ImageView box1 = ViewBindings.findChildViewById(root, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box1State;
      ImageView box1State = ViewBindings.findChildViewById(root, id);
      if (box1State == null) {
        break missingId;
      }

      id = R.id.box2;
      ImageView box2 = ViewBindings.findChildViewById(root, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box2State;
      ImageView box2State = ViewBindings.findChildViewById(root, id);
      if (box2State == null) {
        break missingId;
      }

      id = R.id.box3;
      ImageView box3 = ViewBindings.findChildViewById(root, id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box3State;
      ImageView box3State = ViewBindings.findChildViewById(root, id);
      if (box3State == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(root, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(root, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = ViewBindings.findChildViewById(root, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      ImageView dot4 = ViewBindings.findChildViewById(root, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      ImageView dot5 = ViewBindings.findChildViewById(root, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.half12;
      View half12 = ViewBindings.findChildViewById(root, id);
      if (half12 == null) {
        break missingId;
      }

      id = R.id.half23;
      View half23 = ViewBindings.findChildViewById(root, id);
      if (half23 == null) {
        break missingId;
      }

      id = R.id.half34;
      View half34 = ViewBindings.findChildViewById(root, id);
      if (half34 == null) {
        break missingId;
      }

      id = R.id.half45;
      View half45 = ViewBindings.findChildViewById(root, id);
      if (half45 == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(root, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(root, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(root, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      TextView step4 = ViewBindings.findChildViewById(root, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step5;
      TextView step5 = ViewBindings.findChildViewById(root, id);
      if (step5 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so every argument is non-null; root needs no
      // cast because the field is a plain View.
      return new GirlGuideProgressBinding(root, bg, box1, box1State, box2, box2State, box3,
          box3State, dot1, dot2, dot3, dot4, dot5, half12, half23, half34, half45, progress, step1,
          step2, step3, step4, step5);
    }
    // Turns the numeric id into its resource name, for example "com.quaratia.xiaohuanle:id/dot3", so
    // the exception names the view.
    String missingId = root.getResources().getResourceName(id);
    // A layout without a required id fails here at bind time, rather than at the first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
