/*
 * Gives typed, final access to the ConstraintLayout root of the dialog_relationship_v3_item layout
 * and five of its children. inflate builds the tree from the layout resource and hands it to bind.
 * bind checks bgView, levelLockIcon, levelName, levelPrivilege and levelVal in that order and
 * throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class DialogRelationshipV3ItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView levelLockIcon;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final TextView levelPrivilege;

  @NonNull
  public final TextView levelVal;

  /**
   * No validation happens here. The constructor relies on bind having already found all five
   * views.
   */
  public DialogRelationshipV3ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ImageView levelLockIcon, @NonNull TextView levelName,
      @NonNull TextView levelPrivilege, @NonNull TextView levelVal) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.levelLockIcon = levelLockIcon;
    this.levelName = levelName;
    this.levelPrivilege = levelPrivilege;
    this.levelVal = levelVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelationshipV3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent, and
    // that root is what bind needs to search.
    View root = inflater.inflate(R.layout.dialog_relationship_v3_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelationshipV3ItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out here with id still set to its value. Reaching the return means
    // all five views were found.
    missingId: {
      id = R.id.bgView;
      // bgView is typed as a plain View, so any view class under that ID is accepted.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.levelLockIcon;
      ImageView levelLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelLockIcon == null) {
        break missingId;
      }

      id = R.id.levelName;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.levelPrivilege;
      TextView levelPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (levelPrivilege == null) {
        break missingId;
      }

      id = R.id.levelVal;
      TextView levelVal = ViewBindings.findChildViewById(rootView, id);
      if (levelVal == null) {
        break missingId;
      }

      // The root cast is unchecked. A root that is not a ConstraintLayout makes bind throw
      // ClassCastException rather than the missing-view error.
      return new DialogRelationshipV3ItemBinding((ConstraintLayout) rootView, bgView,
          levelLockIcon, levelName, levelPrivilege, levelVal);
    }
    // Example: a layout that has the first three views but lacks levelPrivilege gives a message
    // ending in id/levelPrivilege.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
