/*
 * Binds six views of the layout_private_chat_title_v2 title layout: three image views, a
 * PrivateLetterCpView, a ConstraintLayout and a text view. inflate adds the layout's views
 * straight into a caller-given parent and binds that parent, so the parent becomes the root. bind
 * resolves the ids in a fixed order. It either builds the holder or throws with the full resource
 * name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import audio.lpt.conversation.widgets.PrivateLetterCpView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivateLetterTitleBinding implements ViewBinding {
  /**
   * For inflate-built bindings this is the caller's parent container, not a view produced from the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView imgvMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PrivateLetterCpView letterCpView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references without checks. Only bind guarantees they are all present.
   */
  public PrivateLetterTitleBinding(@NonNull View rootView, @NonNull ImageView fitsSys,
      @NonNull ImageView imgvMenu, @NonNull ImageView ivBack,
      @NonNull PrivateLetterCpView letterCpView, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.imgvMenu = imgvMenu;
    this.ivBack = ivBack;
    this.letterCpView = letterCpView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateLetterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard: the annotation alone would not stop a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so the return value is dropped and
    // parent is what gets bound. Inflating twice into the same parent duplicates the views, and
    // lookups find the first copy.
    inflater.inflate(R.layout.layout_private_chat_title_v2, parent);
    return bind(parent);
  }

  /**
   * Field names differ from layout ids: imgvMenu is imgv_menu, ivBack is ivBack, titleText is
   * tvTitle and letterCpView is privateLetterCpView. When changing the layout, search by id rather
   * than by field name.
   */
  @NonNull
  public static PrivateLetterTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the failing value for the
    // throw below.
    missingId: {
      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.imgv_menu;
      ImageView imgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgvMenu == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.privateLetterCpView;
      // The result is cast to PrivateLetterCpView. A view of another class under this id fails
      // with ClassCastException rather than being reported as missing.
      PrivateLetterCpView letterCpView = ViewBindings.findChildViewById(rootView, id);
      if (letterCpView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new PrivateLetterTitleBinding(rootView, fitsSys, imgvMenu, ivBack, letterCpView,
          titleLayout, titleText);
    }
    // Only the first missing id in lookup order is reported. For example, a layout lacking both
    // fitsSys and tvTitle names only fitsSys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
