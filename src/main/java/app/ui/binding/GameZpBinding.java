/*
 * Holds typed references to the views of the layout_game_zp layout so callers reach them without
 * repeated lookups. inflate adds the layout's views directly into a caller-supplied parent and
 * then hands that same parent to bind, so the parent becomes the binding's root. bind resolves
 * each required id beneath that root in a fixed order. It either builds the immutable holder or
 * throws, naming the first id that was absent. Every field is assigned once in the constructor and
 * never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.game.zp.widgets.GameZPButton;
import zyx.unico.sdk.main.game.zp.widgets.GameZPView;

public final class GameZpBinding implements ViewBinding {
  /**
   * Root returned by getRoot. When the binding is built through inflate, this is the parent passed
   * in, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final GameZPButton button1;

  @NonNull
  public final GameZPButton button2;

  @NonNull
  public final GameZPButton button3;

  @NonNull
  public final View center;

  @NonNull
  public final View layButton;

  @NonNull
  public final ProgressBar loading1;

  @NonNull
  public final ProgressBar loading2;

  @NonNull
  public final ProgressBar loading3;

  /**
   * view1 to view12 are twelve separate fields rather than an array. bind looks them up in
   * name-sorted order (view1, view10, view11, view12, view2 and on), so that is the order in which
   * a missing one is detected and reported.
   */
  @NonNull
  public final GameZPView view1;

  @NonNull
  public final GameZPView view10;

  @NonNull
  public final GameZPView view11;

  @NonNull
  public final GameZPView view12;

  @NonNull
  public final GameZPView view2;

  @NonNull
  public final GameZPView view3;

  @NonNull
  public final GameZPView view4;

  @NonNull
  public final GameZPView view5;

  @NonNull
  public final GameZPView view6;

  @NonNull
  public final GameZPView view7;

  @NonNull
  public final GameZPView view8;

  @NonNull
  public final GameZPView view9;

  /**
   * Stores the references exactly as given, with no runtime checks. Only bind enforces that each
   * view is present, so direct callers must supply non-null views themselves.
   */
  public GameZpBinding(@NonNull View rootView, @NonNull GameZPButton button1,
      @NonNull GameZPButton button2, @NonNull GameZPButton button3, @NonNull View center,
      @NonNull View layButton, @NonNull ProgressBar loading1, @NonNull ProgressBar loading2,
      @NonNull ProgressBar loading3, @NonNull GameZPView view1, @NonNull GameZPView view10,
      @NonNull GameZPView view11, @NonNull GameZPView view12, @NonNull GameZPView view2,
      @NonNull GameZPView view3, @NonNull GameZPView view4, @NonNull GameZPView view5,
      @NonNull GameZPView view6, @NonNull GameZPView view7, @NonNull GameZPView view8,
      @NonNull GameZPView view9) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.center = center;
    this.layButton = layButton;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loading3 = loading3;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Satisfies ViewBinding. For an inflate-built binding this is the caller's parent, which may
   * also hold children other than this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameZpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this explicit check makes a null parent fail
    // here with the message "parent" rather than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so its result is ignored and
    // parent itself is bound. Inflating twice into one parent adds a second set of views, and the
    // lookups then match the first set.
    inflater.inflate(R.layout.layout_game_zp, parent);
    return bind(parent);
  }

  @NonNull
  public static GameZpBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break out of the labeled block the
    // error path can name the view that was missing.
    int id;
    // The labeled block acts as a forward jump. Any failed lookup breaks out of it, skips the
    // return and reaches the shared error path, so only a complete set of views reaches the
    // constructor.
    missingId: {
      id = R.id.button1;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its generic result is cast to the variable's type, so a view of another class under
      // this id fails with ClassCastException, not null.
      GameZPButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      GameZPButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      GameZPButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.layButton;
      View layButton = ViewBindings.findChildViewById(rootView, id);
      if (layButton == null) {
        break missingId;
      }

      id = R.id.loading1;
      ProgressBar loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      ProgressBar loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.loading3;
      ProgressBar loading3 = ViewBindings.findChildViewById(rootView, id);
      if (loading3 == null) {
        break missingId;
      }

      id = R.id.view1;
      GameZPView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view10;
      GameZPView view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      GameZPView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      GameZPView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view2;
      GameZPView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      GameZPView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      GameZPView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      GameZPView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      GameZPView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      GameZPView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      GameZPView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      GameZPView view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The argument order must match the
      // constructor's parameter order, which differs from the field declaration order only in
      // position, not in names.
      return new GameZpBinding(rootView, button1, button2, button3, center, layButton, loading1,
          loading2, loading3, view1, view10, view11, view12, view2, view3, view4, view5, view6,
          view7, view8, view9);
    }
    // getResourceName turns the saved id into its full package:type/name form for the message.
    // Only the first missing view is reported, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
