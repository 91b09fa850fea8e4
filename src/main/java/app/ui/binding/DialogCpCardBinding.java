/*
 * Binds the dialog_cp_card layout into one object of typed fields: a LinearLayout root holding an
 * icon, two avatars, a name text and a close text. inflate creates the tree and optionally adds it
 * to a parent, then bind collects the five child views by id. The constructor is private, so bind
 * is the only way to get an instance, and it returns one only after every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding class for layout file R.layout.dialog_cp_card
 */
public final class DialogCpCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ImageView cardCpIcon;
  @NonNull
  public final ImageView cardMyAvatar;
  @NonNull
  public final ImageView cardCpAvatar;
  @NonNull
  public final TextView cardCpName;
  @NonNull
  public final TextView cardCloseButton;

  private DialogCpCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardCpIcon,
      @NonNull ImageView cardMyAvatar, @NonNull ImageView cardCpAvatar,
      @NonNull TextView cardCpName, @NonNull TextView cardCloseButton) {
    this.rootView = rootView;
    this.cardCpIcon = cardCpIcon;
    this.cardMyAvatar = cardMyAvatar;
    this.cardCpAvatar = cardCpAvatar;
    this.cardCpName = cardCpName;
    this.cardCloseButton = cardCloseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false. With
    // attachToParent true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cp_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpCardBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to that view's id. The
    // code after the block turns it into its resource name for the NullPointerException message.
    // Lookups go in order cardCpIcon, cardMyAvatar, cardCpAvatar, cardCpName, cardCloseButton.
    missingId: {
      id = R.id.cardCpIcon;
      ImageView cardCpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardCpIcon == null) break missingId;
      id = R.id.cardMyAvatar;
      ImageView cardMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardMyAvatar == null) break missingId;
      id = R.id.cardCpAvatar;
      ImageView cardCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardCpAvatar == null) break missingId;
      id = R.id.cardCpName;
      TextView cardCpName = ViewBindings.findChildViewById(rootView, id);
      if (cardCpName == null) break missingId;
      id = R.id.cardCloseButton;
      TextView cardCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (cardCloseButton == null) break missingId;
      return new DialogCpCardBinding((LinearLayout) rootView, cardCpIcon, cardMyAvatar,
          cardCpAvatar, cardCpName, cardCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
