/*
 * Binds the activity_test_home layout, whose LinearLayout root is exposed twice, as rootView and
 * again as rootLayout, and both hold the same object. bind collects the TextView with id button,
 * an EditText, several other TextViews, an ImageView and four RecyclerViews found under the root.
 * The inflate methods feed it the freshly inflated root. A missing id stops binding with a
 * NullPointerException naming the first absent view. A root that is not a LinearLayout fails with
 * a ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView button;

  /**
   * Holds the same LinearLayout as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView list1Text;

  @NonNull
  public final TextView list2Text;

  @NonNull
  public final TextView list3Text;

  @NonNull
  public final EditText params1;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RecyclerView recycler3;

  @NonNull
  public final RecyclerView recyclerX;

  @NonNull
  public final TextView total;

  public TestHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull LinearLayout rootLayout, @NonNull ImageView fitsSys, @NonNull TextView info,
      @NonNull TextView list1Text, @NonNull TextView list2Text, @NonNull TextView list3Text,
      @NonNull EditText params1, @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2,
      @NonNull RecyclerView recycler3, @NonNull RecyclerView recyclerX, @NonNull TextView total) {
    this.rootView = rootView;
    this.button = button;
    this.rootLayout = rootLayout;
    this.fitsSys = fitsSys;
    this.info = info;
    this.list1Text = list1Text;
    this.list2Text = list2Text;
    this.list3Text = list3Text;
    this.params1 = params1;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.recycler3 = recycler3;
    this.recyclerX = recyclerX;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is built without parent LayoutParams and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, and a given parent only supplies layout params. The addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootLayout is filled from the root itself, with no id lookup. This cast runs after the
      // button check, so a missing button is reported first. If the button is present but the root
      // is not a LinearLayout, a ClassCastException is thrown before fitsSys is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list1Text;
      TextView list1Text = ViewBindings.findChildViewById(rootView, id);
      if (list1Text == null) {
        break missingId;
      }

      id = R.id.list2Text;
      TextView list2Text = ViewBindings.findChildViewById(rootView, id);
      if (list2Text == null) {
        break missingId;
      }

      id = R.id.list3Text;
      TextView list3Text = ViewBindings.findChildViewById(rootView, id);
      if (list3Text == null) {
        break missingId;
      }

      id = R.id.params1;
      // The lookup's result is cast to EditText at this assignment, so a view of another class
      // with id params1 throws ClassCastException instead of breaking out.
      EditText params1 = ViewBindings.findChildViewById(rootView, id);
      if (params1 == null) {
        break missingId;
      }

      // The four RecyclerViews are checked in the order recycler1, recycler2, recycler3,
      // recyclerX. For example, if only recycler2 and recyclerX are missing, the message names
      // recycler2.
      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.recycler3;
      RecyclerView recycler3 = ViewBindings.findChildViewById(rootView, id);
      if (recycler3 == null) {
        break missingId;
      }

      id = R.id.recyclerX;
      RecyclerView recyclerX = ViewBindings.findChildViewById(rootView, id);
      if (recyclerX == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already cast for rootLayout, so this
      // cast cannot fail once that one has passed.
      return new TestHomeBinding((LinearLayout) rootView, button, rootLayout, fitsSys, info,
          list1Text, list2Text, list3Text, params1, recycler1, recycler2, recycler3, recyclerX,
          total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
