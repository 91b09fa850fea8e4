/*
 * Binds the card_item_view layout. Inflation or an existing root leads to bind, which looks up one
 * TextView and one ImageView by id and keeps them in final fields beside the ConstraintLayout
 * root. If either view is missing, bind throws a NullPointerException naming that id.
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

public final class CardItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final ImageView tintImage;

  public CardItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardText,
      @NonNull ImageView tintImage) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.tintImage = tintImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only lets it build LayoutParams for
    // the layout's root.
    View root = inflater.inflate(R.layout.card_item_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      // The tintImage field is filled from the view whose id is tintColorImage, not one named
      // after the field.
      id = R.id.tintColorImage;
      ImageView tintImage = ViewBindings.findChildViewById(rootView, id);
      if (tintImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CardItemViewBinding((ConstraintLayout) rootView, cardText, tintImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
