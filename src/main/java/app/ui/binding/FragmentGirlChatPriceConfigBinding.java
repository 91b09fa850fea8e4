/*
 * Binds the fragment_girl_chat_price_config layout. inflate creates the tree and passes its root
 * to bind, which resolves eleven required children by id, casts them and stores them with the root
 * in final fields. bind throws a NullPointerException naming the first missing id, and it can also
 * be used on a view inflated elsewhere.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGirlChatPriceConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bg;

  /**
   * Kept as a plain View, so any view class may carry this id. It is the only child here that bind
   * does not cast.
   */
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
   * A nested ConstraintLayout found by id and distinct from root. It is separate from the loading
   * ProgressBar, and both are required.
   */
  @NonNull
  public final ConstraintLayout viewLoading;

  public FragmentGirlChatPriceConfigBinding(@NonNull ConstraintLayout root, @NonNull ImageView bg,
      @NonNull View cardFlag, @NonNull ImageView dec, @NonNull ImageView inc,
      @NonNull ProgressBar loading, @NonNull TextView lvInfo, @NonNull TextView price,
      @NonNull TextView rule, @NonNull TextView ruleTitle, @NonNull TextView unitText,
      @NonNull ConstraintLayout viewLoading) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static FragmentGirlChatPriceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, which bind needs. The view is attached
    // by hand afterwards only if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_girl_chat_price_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGirlChatPriceConfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On any null result the break bypasses the constructor, and id still holds that lookup's id.
    // For example, if inc is absent, the exception reports the resource name of R.id.inc.
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cardFlag;
      // No cast is needed because the field type is View, but a null result still breaks out like
      // the other lookups.
      View cardFlag = ViewBindings.findChildViewById(rootView, id);
      if (cardFlag == null) {
        break missingId;
      }

      id = R.id.dec;
      ImageView dec = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dec == null) {
        break missingId;
      }

      id = R.id.inc;
      ImageView inc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inc == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lvInfo;
      TextView lvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.ruleTitle;
      TextView ruleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      ConstraintLayout viewLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root itself must also be a
      // ConstraintLayout for this cast to pass.
      return new FragmentGirlChatPriceConfigBinding((ConstraintLayout) rootView, bg, cardFlag, dec, inc, loading, lvInfo, price, rule, ruleTitle, unitText, viewLoading);
    }
    // The String local reuses the label's name; Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
