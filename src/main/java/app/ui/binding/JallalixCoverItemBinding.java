/*
 * Holds typed references to the three image views of the jallalix_cover_item layout, which sit
 * under a CardView root. A caller either inflates the layout through inflate, which passes the new
 * root to bind, or passes an already inflated view straight to bind. bind looks up each child by
 * id in a fixed order. It either builds the binding or throws on the first absent view, so an
 * instance returned by bind has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for jallalix_cover_item, whose root is a CardView. bind casts to that type.
 */
public final class JallalixCoverItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView coverCheck;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverStart;

  public JallalixCoverItemBinding(@NonNull CardView rootView, @NonNull ImageView coverCheck,
      @NonNull ImageView coverImage, @NonNull ImageView coverStart) {
    this.rootView = rootView;
    this.coverCheck = coverCheck;
    this.coverImage = coverImage;
    this.coverStart = coverStart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JallalixCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. The parent is passed only so the root's
    // layout parameters are created for that parent's type. Attaching happens on the next lines,
    // and those lines need a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jallalix_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JallalixCoverItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.coverCheck;
      ImageView coverCheck = ViewBindings.findChildViewById(rootView, id);
      if (coverCheck == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverStart;
      ImageView coverStart = ViewBindings.findChildViewById(rootView, id);
      if (coverStart == null) {
        break missingId;
      }

      return new JallalixCoverItemBinding((CardView) rootView, coverCheck, coverImage, coverStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
