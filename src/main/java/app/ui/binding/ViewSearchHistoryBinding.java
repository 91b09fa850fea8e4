/*
 * Binds the view_search_history layout, whose views are inflated straight into a container
 * supplied by the caller. That container, not a root of the layout's own, then serves as the
 * binding's root. The binding exposes ten history TextViews, a FlexboxLayout, the clear controls
 * and a tip text. Because inflate binds on the parent, bind must be given the container that
 * already holds these children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSearchHistoryBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent container, kept as a
   * View since no root class is imposed.
   */
  @NonNull
  public final View rootView;

  /**
   * Bound to the id R.id.clear, not to an id named clearView.
   */
  @NonNull
  public final View clearView;

  @NonNull
  public final TextView history1;

  /**
   * Fields and lookups follow name order, so history10 comes between history1 and history2 instead
   * of after history9.
   */
  @NonNull
  public final TextView history10;

  @NonNull
  public final TextView history2;

  @NonNull
  public final TextView history3;

  @NonNull
  public final TextView history4;

  @NonNull
  public final TextView history5;

  @NonNull
  public final TextView history6;

  @NonNull
  public final TextView history7;

  @NonNull
  public final TextView history8;

  @NonNull
  public final TextView history9;

  @NonNull
  public final FlexboxLayout layFlexbox;

  @NonNull
  public final ImageView searchClearImage;

  @NonNull
  public final TextView searchClearText;

  @NonNull
  public final TextView searchHistoryTip;

  /**
   * Stores all fifteen children and the root unchecked; only bind ensures none is null.
   */
  public ViewSearchHistoryBinding(@NonNull View rootView, @NonNull View clearView,
      @NonNull TextView history1, @NonNull TextView history10, @NonNull TextView history2,
      @NonNull TextView history3, @NonNull TextView history4, @NonNull TextView history5,
      @NonNull TextView history6, @NonNull TextView history7, @NonNull TextView history8,
      @NonNull TextView history9, @NonNull FlexboxLayout layFlexbox,
      @NonNull ImageView searchClearImage, @NonNull TextView searchClearText,
      @NonNull TextView searchHistoryTip) {
    this.rootView = rootView;
    this.clearView = clearView;
    this.history1 = history1;
    this.history10 = history10;
    this.history2 = history2;
    this.history3 = history3;
    this.history4 = history4;
    this.history5 = history5;
    this.history6 = history6;
    this.history7 = history7;
    this.history8 = history8;
    this.history9 = history9;
    this.layFlexbox = layFlexbox;
    this.searchClearImage = searchClearImage;
    this.searchClearText = searchClearText;
    this.searchHistoryTip = searchHistoryTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the layout's views always become children of parent.
   */
  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, because both inflating into parent and binding on it need it; the
    // @NonNull annotation alone adds no check at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and its return value is ignored; bind then
    // searches everything under parent, not only the views just inflated.
    inflater.inflate(R.layout.view_search_history, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchHistoryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Fifteen children are required: clear, history1, history10, history2 to history9, layFlexbox,
    // searchClearImage, searchClearText, searchHistoryTip; e.g. a missing searchClearText is
    // reported only after the thirteen lookups before it succeed.
    missingId: {
      id = R.id.clear;
      View clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.history1;
      TextView history1 = ViewBindings.findChildViewById(rootView, id);
      if (history1 == null) {
        break missingId;
      }

      id = R.id.history10;
      TextView history10 = ViewBindings.findChildViewById(rootView, id);
      if (history10 == null) {
        break missingId;
      }

      id = R.id.history2;
      TextView history2 = ViewBindings.findChildViewById(rootView, id);
      if (history2 == null) {
        break missingId;
      }

      id = R.id.history3;
      TextView history3 = ViewBindings.findChildViewById(rootView, id);
      if (history3 == null) {
        break missingId;
      }

      id = R.id.history4;
      TextView history4 = ViewBindings.findChildViewById(rootView, id);
      if (history4 == null) {
        break missingId;
      }

      id = R.id.history5;
      TextView history5 = ViewBindings.findChildViewById(rootView, id);
      if (history5 == null) {
        break missingId;
      }

      id = R.id.history6;
      TextView history6 = ViewBindings.findChildViewById(rootView, id);
      if (history6 == null) {
        break missingId;
      }

      id = R.id.history7;
      TextView history7 = ViewBindings.findChildViewById(rootView, id);
      if (history7 == null) {
        break missingId;
      }

      id = R.id.history8;
      TextView history8 = ViewBindings.findChildViewById(rootView, id);
      if (history8 == null) {
        break missingId;
      }

      id = R.id.history9;
      TextView history9 = ViewBindings.findChildViewById(rootView, id);
      if (history9 == null) {
        break missingId;
      }

      id = R.id.layFlexbox;
      FlexboxLayout layFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (layFlexbox == null) {
        break missingId;
      }

      id = R.id.searchClearImage;
      ImageView searchClearImage = ViewBindings.findChildViewById(rootView, id);
      if (searchClearImage == null) {
        break missingId;
      }

      id = R.id.searchClearText;
      TextView searchClearText = ViewBindings.findChildViewById(rootView, id);
      if (searchClearText == null) {
        break missingId;
      }

      id = R.id.searchHistoryTip;
      TextView searchHistoryTip = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTip == null) {
        break missingId;
      }

      // No cast is applied, so any view type holding all fifteen children can serve as the root.
      return new ViewSearchHistoryBinding(rootView, clearView, history1, history10, history2,
          history3, history4, history5, history6, history7, history8, history9, layFlexbox,
          searchClearImage, searchClearText, searchHistoryTip);
    }
    // For a missing clear view the message names id/clear, the resource name, not the field name
    // clearView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
