/*
 * Holds typed references to six TextViews from a layout that is inflated straight into a container
 * supplied by the caller, so that container is itself the binding's root. inflate adds the
 * layout's views to the container and hands the container to bind. bind looks up each required id
 * beneath it and either builds the binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class BoyNewComerBinding implements ViewBinding {
  /**
   * This root is typed as a plain View, because bind accepts whatever container the views were
   * inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView countdownTitle;

  @NonNull
  public final TextView get1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  public BoyNewComerBinding(@NonNull View rootView, @NonNull TextView countdownText,
      @NonNull TextView countdownTitle, @NonNull TextView get1, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView title) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.countdownTitle = countdownTitle;
    this.get1 = get1;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoyNewComerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup container) {
    // The annotation alone does not stop a null container at runtime. This check turns a null into
    // an immediate NullPointerException with the message parent, rather than a failure deeper
    // inside the inflater.
    if (container == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to container. The lookups in bind
    // therefore run against the container and its new children.
    inflater.inflate(R.layout.boy_new_comer_layout, container);
    return bind(container);
  }

  @NonNull
  public static BoyNewComerBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.countdownTitle;
      TextView countdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitle == null) {
        break missingId;
      }

      id = R.id.get1;
      TextView get1 = ViewBindings.findChildViewById(rootView, id);
      if (get1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BoyNewComerBinding(rootView, countdownText, countdownTitle, get1, text1, text2,
          title);
    }
    // This is reached only through a break, while id still holds the resource that failed. For
    // example, if get1 is absent, the message ends with that id's full name in package:id/get1
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
