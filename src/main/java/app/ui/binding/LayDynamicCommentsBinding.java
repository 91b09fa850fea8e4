/*
 * Binds the lay_dynamic_comments layout after it is inflated into a required parent. It exposes
 * three parallel comment rows plus a count label, a praiseInfo label and a line view. Each row n,
 * from 1 to 3, has a layCommentn container and avatarn, nicknamen, contentn and timen views.
 * inflate attaches the layout's content to parent and calls bind on parent, so parent becomes the
 * root. bind finds each of the eighteen children by id or throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AvatarView;

public final class LayDynamicCommentsBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it is typed as plain
   * View, so no cast is made and any root type is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AvatarView avatar1;

  @NonNull
  public final AvatarView avatar2;

  @NonNull
  public final AvatarView avatar3;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView count;

  @NonNull
  public final ConstraintLayout layComment1;

  @NonNull
  public final ConstraintLayout layComment2;

  @NonNull
  public final ConstraintLayout layComment3;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname1;

  @NonNull
  public final TextView nickname2;

  @NonNull
  public final TextView nickname3;

  @NonNull
  public final TextView praiseInfo;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  /**
   * Stores the views unchecked. The argument order follows the alphabetical field order used by
   * bind, so swapping two same-typed arguments such as time1 and time2 still compiles but binds
   * the wrong rows.
   */
  public LayDynamicCommentsBinding(@NonNull View rootView, @NonNull AvatarView avatar1,
      @NonNull AvatarView avatar2, @NonNull AvatarView avatar3, @NonNull TextView content1,
      @NonNull TextView content2, @NonNull TextView content3, @NonNull TextView count,
      @NonNull ConstraintLayout layComment1, @NonNull ConstraintLayout layComment2,
      @NonNull ConstraintLayout layComment3, @NonNull View line, @NonNull TextView nickname1,
      @NonNull TextView nickname2, @NonNull TextView nickname3, @NonNull TextView praiseInfo,
      @NonNull TextView time1, @NonNull TextView time2, @NonNull TextView time3) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.count = count;
    this.layComment1 = layComment1;
    this.layComment2 = layComment2;
    this.layComment3 = layComment3;
    this.line = line;
    this.nickname1 = nickname1;
    this.nickname2 = nickname2;
    this.nickname3 = nickname3;
    this.praiseInfo = praiseInfo;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the three-argument inflate of the other bindings here, this one has no attach flag: the
   * content always joins parent.
   */
  @NonNull
  public static LayDynamicCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so a null parent fails with the message parent before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches, so the views end up under parent and
    // getRoot returns parent itself.
    inflater.inflate(R.layout.lay_dynamic_comments, parent);
    return bind(parent);
  }

  @NonNull
  public static LayDynamicCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatars, contents, count, row containers, line, nicknames, praiseInfo, then
    // times. For example, if time2 and nickname1 are both absent, the exception names nickname1,
    // because nickname1 is checked first.
    missingId: {
      id = R.id.avatar1;
      AvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      AvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      AvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.layComment1;
      ConstraintLayout layComment1 = ViewBindings.findChildViewById(rootView, id);
      if (layComment1 == null) {
        break missingId;
      }

      id = R.id.layComment2;
      ConstraintLayout layComment2 = ViewBindings.findChildViewById(rootView, id);
      if (layComment2 == null) {
        break missingId;
      }

      id = R.id.layComment3;
      ConstraintLayout layComment3 = ViewBindings.findChildViewById(rootView, id);
      if (layComment3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname1;
      TextView nickname1 = ViewBindings.findChildViewById(rootView, id);
      if (nickname1 == null) {
        break missingId;
      }

      id = R.id.nickname2;
      TextView nickname2 = ViewBindings.findChildViewById(rootView, id);
      if (nickname2 == null) {
        break missingId;
      }

      id = R.id.nickname3;
      TextView nickname3 = ViewBindings.findChildViewById(rootView, id);
      if (nickname3 == null) {
        break missingId;
      }

      id = R.id.praiseInfo;
      TextView praiseInfo = ViewBindings.findChildViewById(rootView, id);
      if (praiseInfo == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View type of the field.
      return new LayDynamicCommentsBinding(rootView, avatar1, avatar2, avatar3, content1, content2,
          content3, count, layComment1, layComment2, layComment3, line, nickname1, nickname2,
          nickname3, praiseInfo, time1, time2, time3);
    }
    // Resolves the id held by the failed lookup into its full resource name, such as one ending in
    // id/time3, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
