/*
 * Binds the thirteen child views of one layout, whose root is a ConstraintLayout, to typed final
 * fields. inflate builds the view tree, attaches it when asked and passes its root to bind, and
 * bind can also take a tree inflated elsewhere. bind looks the views up by id in field order and
 * calls the constructor only when every one is present. Otherwise it throws a NullPointerException
 * naming the first id not found. The fields are final, so an instance keeps the same views for its
 * lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RedEnvelopeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ImageView icon1;

  /**
   * A ProgressBar, while loadingOpen below is an ImageView; bind casts each lookup to its own
   * field's type, so swapping the two views' ids in the layout ends in a ClassCastException.
   */
  @NonNull
  public final ProgressBar loadingNotGroupMember;

  @NonNull
  public final ImageView loadingOpen;

  @NonNull
  public final ImageView open;

  /**
   * Plain View, so bind stores it uncast and any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View rect;

  @NonNull
  public final TextView submitNotGroupMember;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textNotGroupMember;

  @NonNull
  public final TextView textTimeout;

  @NonNull
  public final ImageView top;

  /**
   * Assigns the arguments without checks; bind is the path that ensures each is a found view.
   */
  public RedEnvelopeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView bottom, @NonNull ImageView icon1,
      @NonNull ProgressBar loadingNotGroupMember, @NonNull ImageView loadingOpen,
      @NonNull ImageView open, @NonNull View rect, @NonNull TextView submitNotGroupMember,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView textNotGroupMember,
      @NonNull TextView textTimeout, @NonNull ImageView top) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottom = bottom;
    this.icon1 = icon1;
    this.loadingNotGroupMember = loadingNotGroupMember;
    this.loadingOpen = loadingOpen;
    this.open = open;
    this.rect = rect;
    this.submitNotGroupMember = submitNotGroupMember;
    this.text1 = text1;
    this.text2 = text2;
    this.textNotGroupMember = textNotGroupMember;
    this.textTimeout = textTimeout;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedEnvelopeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; with attachToParent true it must be non-null,
    // since addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_red_envelope_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedEnvelopeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup so a break leaves it naming the failed view; the order
      // below decides which id is reported when several are absent.
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom;
      ImageView bottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.loadingNotGroupMember;
      ProgressBar loadingNotGroupMember =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingNotGroupMember == null) {
        break missingId;
      }

      id = R.id.loadingOpen;
      ImageView loadingOpen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingOpen == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.rect;
      View rect = ViewBindings.findChildViewById(rootView, id);
      if (rect == null) {
        break missingId;
      }

      id = R.id.submitNotGroupMember;
      TextView submitNotGroupMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitNotGroupMember == null) {
        break missingId;
      }

      id = R.id.text1;
      // text1, text2, textNotGroupMember and textTimeout are each cast to TextView; a view of
      // another class under these ids fails with ClassCastException.
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textNotGroupMember;
      TextView textNotGroupMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotGroupMember == null) {
        break missingId;
      }

      id = R.id.textTimeout;
      TextView textTimeout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTimeout == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups return views; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new RedEnvelopeDialogBinding((ConstraintLayout) rootView, avatar, bottom, icon1,
          loadingNotGroupMember, loadingOpen, open, rect, submitNotGroupMember, text1, text2,
          textNotGroupMember, textTimeout, top);
    }
    // For example, if both text1 and top were missing, text1 is looked up first, so id is
    // R.id.text1 and the message ends with id/text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
