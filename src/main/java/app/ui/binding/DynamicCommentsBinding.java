/*
 * Holds typed references to the views of the sw_lay_dynamic_comments layout: three numbered sets
 * of layComment, avatar, nickname, time and content views, plus count, praiseInfo and line.
 * inflate adds the layout's views straight into a given parent and then calls bind on that parent,
 * so the parent becomes the root. bind looks up each required child id in a fixed order and builds
 * the binding only when all nineteen are found. The first absent id ends the search with an
 * exception that names that id.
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

/**
 * Every field is final and set once in the constructor. When an instance is built by bind, each
 * field refers to a view found under rootView.
 */
public final class DynamicCommentsBinding implements ViewBinding {
  /**
   * This is the view that bind searched. When the binding comes from inflate, it is the parent
   * passed in, not a view created from the layout.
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
   * Stores the given views as they are, without looking anything up. bind is the path that
   * guarantees each view was actually found under rootView.
   */
  public DynamicCommentsBinding(@NonNull View rootView, @NonNull AvatarView avatar1,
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

  /**
   * For bindings created by inflate, this returns the caller's parent, which already sits in its
   * own hierarchy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the layout's views to parent. Its return value is ignored because
    // bind is handed parent itself.
    inflater.inflate(R.layout.sw_lay_dynamic_comments, parent);
    return bind(parent);
  }

  @NonNull
  public static DynamicCommentsBinding bind(@NonNull View rootView) {
    // Updated just before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below. Ids are checked in field order, so if both avatar1 and time3 are absent, the message
    // names avatar1.
    missingId: {
      id = R.id.avatar1;
      // findChildViewById searches only the children of rootView. An id set on rootView itself is
      // never matched, and a root that is not a ViewGroup finds nothing and so fails on avatar1.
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

      return new DynamicCommentsBinding(rootView, avatar1, avatar2, avatar3, content1, content2,
          content3, count, layComment1, layComment2, layComment3, line, nickname1, nickname2,
          nickname3, praiseInfo, time1, time2, time3);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // failure on time2 reports an entry of time2.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a binding with a
    // field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
