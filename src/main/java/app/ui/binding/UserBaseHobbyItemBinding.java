/*
 * Binds the user_base_hobby_item layout, a ConstraintLayout root with hobbyImage, hobbyRecy and
 * hobbyRight children, to final fields. inflate creates the view detached, optionally adds it to
 * parent, and then calls bind. bind resolves the three children by ID in order. It either returns
 * a complete binding or throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.profile.userinfo.widgets.NoClickRecyclerView;

public final class UserBaseHobbyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView hobbyImage;

  /**
   * Typed as NoClickRecyclerView, so the view with ID hobbyRecy must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final NoClickRecyclerView hobbyRecy;

  @NonNull
  public final ImageView hobbyRight;

  public UserBaseHobbyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hobbyImage, @NonNull NoClickRecyclerView hobbyRecy,
      @NonNull ImageView hobbyRight) {
    this.rootView = rootView;
    this.hobbyImage = hobbyImage;
    this.hobbyRecy = hobbyRecy;
    this.hobbyRight = hobbyRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBaseHobbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_base_hobby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBaseHobbyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the ID of the current lookup so that, after a break, it names the missing view;
      // if hobbyRight is absent, the first two lookups pass and the message names hobbyRight.
      id = R.id.hobbyImage;
      ImageView hobbyImage = ViewBindings.findChildViewById(rootView, id);
      if (hobbyImage == null) {
        break missingId;
      }

      id = R.id.hobbyRecy;
      NoClickRecyclerView hobbyRecy = ViewBindings.findChildViewById(rootView, id);
      if (hobbyRecy == null) {
        break missingId;
      }

      id = R.id.hobbyRight;
      ImageView hobbyRight = ViewBindings.findChildViewById(rootView, id);
      if (hobbyRight == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UserBaseHobbyItemBinding((ConstraintLayout) rootView, hobbyImage, hobbyRecy,
          hobbyRight);
    }
    // Reached only through a break; the message carries the full resource name of the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
