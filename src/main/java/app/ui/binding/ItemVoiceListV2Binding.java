/*
 * Binds the item_voice_list_v2 row, which holds two avatar images, two name texts, a title, an age
 * text, two status images and a nested ConstraintLayout. inflate builds the row from that layout
 * and passes the root to bind. bind finds each child beneath the root in field order and
 * constructs the binding only when all ten are present. Otherwise it raises a NullPointerException
 * naming the first absent view.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemVoiceListV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the incoming view, the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found like the other children, so it lies beneath the root and must be a ConstraintLayout, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cpLayout;

  @NonNull
  public final TextView khStatus;

  @NonNull
  public final ImageView micHead;

  @NonNull
  public final TextView micName;

  @NonNull
  public final ImageView micStatusBg;

  @NonNull
  public final ImageView micStatusIcon;

  @NonNull
  public final ImageView ownerHead;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userAge;

  /**
   * Assigns each reference as given. Null checks happen only in bind, so callers using this
   * constructor directly must pass non-null views.
   */
  public ItemVoiceListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cpLayout, @NonNull TextView khStatus, @NonNull ImageView micHead,
      @NonNull TextView micName, @NonNull ImageView micStatusBg, @NonNull ImageView micStatusIcon,
      @NonNull ImageView ownerHead, @NonNull TextView ownerName, @NonNull TextView titleTv,
      @NonNull TextView userAge) {
    this.rootView = rootView;
    this.cpLayout = cpLayout;
    this.khStatus = khStatus;
    this.micHead = micHead;
    this.micName = micName;
    this.micStatusBg = micStatusBg;
    this.micStatusIcon = micStatusIcon;
    this.ownerHead = ownerHead;
    this.ownerName = ownerName;
    this.titleTv = titleTv;
    this.userAge = userAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the result is the row's own root. It is added to parent
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemVoiceListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceListV2Binding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block with id naming that view. The
    // remaining lookups and the constructor are skipped.
    missingId: {
      id = R.id.cpLayout;
      // findChildViewById searches beneath rootView rather than matching rootView itself. A view
      // of the wrong type under this id fails the cast.
      ConstraintLayout cpLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cpLayout == null) {
        break missingId;
      }

      id = R.id.khStatus;
      TextView khStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (khStatus == null) {
        break missingId;
      }

      id = R.id.micHead;
      ImageView micHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micHead == null) {
        break missingId;
      }

      id = R.id.micName;
      TextView micName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (micName == null) {
        break missingId;
      }

      id = R.id.micStatusBg;
      ImageView micStatusBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micStatusBg == null) {
        break missingId;
      }

      id = R.id.micStatusIcon;
      ImageView micStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micStatusIcon == null) {
        break missingId;
      }

      id = R.id.ownerHead;
      ImageView ownerHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ownerHead == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextView ownerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userAge;
      TextView userAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root is cast to ConstraintLayout here.
      return new ItemVoiceListV2Binding((ConstraintLayout) rootView, cpLayout, khStatus, micHead,
          micName, micStatusBg, micStatusIcon, ownerHead, ownerName, titleTv, userAge);
    }
    // For example, if micHead is missing, id holds R.id.micHead and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
