/*
 * Binds a system message item. inflate adds the layout's views into a required parent, and bind
 * pulls eight children out of it, keeping the parent as rootView. Fields are camel-case renames of
 * the layout ids, and several of them differ by more than case, so the id in each lookup, not the
 * field name, is what must exist in the layout. Lookups stop at the first null and throw a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Based on R.layout.item_system_msg. */
public final class SystemMessageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * content, positionView and rcDot are held as plain View, so any widget class with those ids is
   * accepted.
   */
  @NonNull
  public final View content;

  @NonNull
  public final TextView officalFlag;

  @NonNull
  public final View positionView;

  @NonNull
  public final TextView rcContent;

  @NonNull
  public final View rcDot;

  @NonNull
  public final ImageView rcPortrait;

  @NonNull
  public final TextView rcTitle;

  @NonNull
  public final TextView reTime;

  public SystemMessageBinding(@NonNull View rootView, @NonNull View content,
      @NonNull TextView officalFlag, @NonNull View positionView, @NonNull TextView rcContent,
      @NonNull View rcDot, @NonNull ImageView rcPortrait, @NonNull TextView rcTitle,
      @NonNull TextView reTime) {
    this.rootView = rootView;
    this.content = content;
    this.officalFlag = officalFlag;
    this.positionView = positionView;
    this.rcContent = rcContent;
    this.rcDot = rcDot;
    this.rcPortrait = rcPortrait;
    this.rcTitle = rcTitle;
    this.reTime = reTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and bind then searches parent rather than a returned root.
    inflater.inflate(R.layout.item_system_msg, parent);
    return SystemMessageBinding.bind(parent);
  }

  @NonNull
  public static SystemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The lookup id is officalFlag while the field is officalFlag; renaming one does not rename
      // the other.
      id = R.id.officalFlag;
      TextView officalFlag = ViewBindings.findChildViewById(rootView, id);
      if (officalFlag == null) {
        break missingId;
      }

      id = R.id.positionView;
      View positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      // The layout id is rc_cotent while the field is rcContent, so the two spellings differ.
      id = R.id.rc_cotent;
      TextView rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_dot;
      View rcDot = ViewBindings.findChildViewById(rootView, id);
      if (rcDot == null) {
        break missingId;
      }

      id = R.id.rc_portrait;
      ImageView rcPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcPortrait == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      // re_time feeds the field reTime; this is the last lookup, so a failure here means all seven
      // earlier ids were found.
      id = R.id.re_time;
      TextView reTime = ViewBindings.findChildViewById(rootView, id);
      if (reTime == null) {
        break missingId;
      }

      return new SystemMessageBinding(rootView, content, officalFlag, positionView, rcContent,
          rcDot, rcPortrait, rcTitle, reTime);
    }
    // Names the first id that was not found, because the break leaves id at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
