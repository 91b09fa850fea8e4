/*
 * Binds the price configuration screen layout to typed fields. These cover a price text with
 * increment and decrement icons, level and rule texts, a unit label, a card marker and a loading
 * overlay holding a progress bar. The layout can only be inflated with an explicit parent choice,
 * because no single-argument inflate exists. bind then resolves every child by id and throws on
 * the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class GirlVoicePriceConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View cardFlag;

  @NonNull
  public final ImageView dec;

  @NonNull
  public final ImageView inc;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView lvInfo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TextView unitText;

  /**
   * A nested container found by id, separate from rootView. The loading progress bar is bound on
   * its own as loading.
   */
  @NonNull
  public final ConstraintLayout viewLoading;

  public GirlVoicePriceConfigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull View cardFlag, @NonNull ImageView dec, @NonNull ImageView inc,
      @NonNull ProgressBar loading, @NonNull TextView lvInfo, @NonNull TextView price,
      @NonNull TextView rule, @NonNull TextView ruleTitle, @NonNull TextView unitText,
      @NonNull ConstraintLayout viewLoading) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardFlag = cardFlag;
    this.dec = dec;
    this.inc = inc;
    this.loading = loading;
    this.lvInfo = lvInfo;
    this.price = price;
    this.rule = rule;
    this.ruleTitle = ruleTitle;
    this.unitText = unitText;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlVoicePriceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent, if given, only provides layout params. The root is
    // attached below only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_girl_voice_price_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlVoicePriceConfigBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The label lets each failed lookup skip the remaining lookups and the constructor, so id ends
    // up holding the first id that was not found.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cardFlag;
      View cardFlag = ViewBindings.findChildViewById(rootView, id);
      if (cardFlag == null) {
        break missingId;
      }

      id = R.id.dec;
      ImageView dec = ViewBindings.findChildViewById(rootView, id);
      if (dec == null) {
        break missingId;
      }

      id = R.id.inc;
      ImageView inc = ViewBindings.findChildViewById(rootView, id);
      if (inc == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lvInfo;
      TextView lvInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.ruleTitle;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // The generic lookup casts to ConstraintLayout here; a view of another class under this id
      // would throw ClassCastException at this assignment rather than reach the null check.
      ConstraintLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The root must itself be a
      // ConstraintLayout or this cast throws.
      return new GirlVoicePriceConfigBinding((ConstraintLayout) rootView, bg, cardFlag, dec, inc,
          loading, lvInfo, price, rule, ruleTitle, unitText, viewLoading);
    }
    // Example: if unitText is the first view not found, the message ends with a name of the form
    // package:id/unitText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
