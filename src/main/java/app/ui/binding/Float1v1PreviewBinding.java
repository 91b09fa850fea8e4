/*
 * Gives typed access to the views of the view_1v1_float_preview layout, whose root is a CardView.
 * inflate builds the view tree from the layout resource and passes it to bind. bind looks up seven
 * child views by ID and hands them, together with the cast root, to the constructor. A binding is
 * created only when every lookup succeeds; otherwise bind throws, so a caller never holds a partly
 * filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.t1v1.renderer.T1v1RendererView;

public final class Float1v1PreviewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView audioCover;

  @NonNull
  public final ImageView flagA;

  @NonNull
  public final ImageView flagB;

  @NonNull
  public final TextView forbiddenTip;

  @NonNull
  public final TextView linkedTime;

  @NonNull
  public final TextView networkTip;

  @NonNull
  public final T1v1RendererView previewOther;

  public Float1v1PreviewBinding(@NonNull CardView rootView, @NonNull ImageView audioCover,
      @NonNull ImageView flagA, @NonNull ImageView flagB, @NonNull TextView forbiddenTip,
      @NonNull TextView linkedTime, @NonNull TextView networkTip,
      @NonNull T1v1RendererView previewOther) {
    this.rootView = rootView;
    this.audioCover = audioCover;
    this.flagA = flagA;
    this.flagB = flagB;
    this.forbiddenTip = forbiddenTip;
    this.linkedTime = linkedTime;
    this.networkTip = networkTip;
    this.previewOther = previewOther;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Float1v1PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view, so only attachToParent decides whether the view is attached.
    View root = inflater.inflate(R.layout.view_1v1_float_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Float1v1PreviewBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a lookup returns null and breaks
    // out, it still holds the ID that was missing.
    int id;
    missingId: {
      // The lookups run in field order, from audioCover to previewOther, and the first one that
      // fails decides which ID the exception names.
      id = R.id.audioCover;
      ImageView audioCover = ViewBindings.findChildViewById(rootView, id);
      if (audioCover == null) {
        break missingId;
      }

      id = R.id.flagA;
      ImageView flagA = ViewBindings.findChildViewById(rootView, id);
      if (flagA == null) {
        break missingId;
      }

      id = R.id.flagB;
      ImageView flagB = ViewBindings.findChildViewById(rootView, id);
      if (flagB == null) {
        break missingId;
      }

      id = R.id.forbiddenTip;
      TextView forbiddenTip = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenTip == null) {
        break missingId;
      }

      id = R.id.linkedTime;
      TextView linkedTime = ViewBindings.findChildViewById(rootView, id);
      if (linkedTime == null) {
        break missingId;
      }

      id = R.id.networkTip;
      TextView networkTip = ViewBindings.findChildViewById(rootView, id);
      if (networkTip == null) {
        break missingId;
      }

      id = R.id.previewOther;
      T1v1RendererView previewOther = ViewBindings.findChildViewById(rootView, id);
      if (previewOther == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a CardView.
      return new Float1v1PreviewBinding((CardView) rootView, audioCover, flagA, flagB, forbiddenTip,
          linkedTime, networkTip, previewOther);
    }
    // For example, if flagB is absent, the first three lookups pass, id is R.id.flagB, and the
    // message ends with its full resource name in the form package:id/flagB.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
