/*
 * Wraps the views of the aiscene_viewholder layout in one object, so callers reach its root, three
 * scene text views, button, click area and title without repeated lookups. inflate builds the
 * layout and hands the root to bind. bind resolves each child id in a fixed order and either
 * returns a filled binding or throws naming the first id it could not find. Every field is final
 * and set once, so a binding always refers to the views of one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class AiSceneViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aiScene1;

  @NonNull
  public final TextView aiScene2;

  @NonNull
  public final TextView aiScene3;

  @NonNull
  public final TextView aiSceneButton;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView titleView;

  public AiSceneViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aiScene1,
      @NonNull TextView aiScene2, @NonNull TextView aiScene3, @NonNull TextView aiSceneButton,
      @NonNull View clickView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.aiScene1 = aiScene1;
    this.aiScene2 = aiScene2;
    this.aiScene3 = aiScene3;
    this.aiSceneButton = aiSceneButton;
    this.clickView = clickView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSceneViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, but it
    // returns the new root instead of parent. Attaching afterwards keeps bind working on the
    // inflated root. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.aiscene_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSceneViewHolderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // A break leaves the labeled block as soon as a lookup returns null, which skips the return
    // and falls through to the throw. If aiScene2 and titleView were both absent, only aiScene2 is
    // reported, because it is checked first.
    missingId: {
      id = R.id.aiScene1;
      TextView aiScene1 = ViewBindings.findChildViewById(rootView, id);
      if (aiScene1 == null) {
        break missingId;
      }

      id = R.id.aiScene2;
      TextView aiScene2 = ViewBindings.findChildViewById(rootView, id);
      if (aiScene2 == null) {
        break missingId;
      }

      id = R.id.aiScene3;
      TextView aiScene3 = ViewBindings.findChildViewById(rootView, id);
      if (aiScene3 == null) {
        break missingId;
      }

      id = R.id.aiSceneButton;
      TextView aiSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (aiSceneButton == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AiSceneViewHolderBinding((ConstraintLayout) rootView, aiScene1, aiScene2, aiScene3,
          aiSceneButton, clickView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
