/*
 * Binds a list item layout whose ConstraintLayout root holds four TextViews. The single inflate
 * overload always takes the parent and attach flag from the caller. It inflates the root detached,
 * adds it only when asked and passes it to bind, which finds the four views in order and either
 * builds the binding or names the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

/**
 * Every field is final and set once, from the views bind found.
 */
public final class RechargeProductItemBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView firstRechargeHint;

  @NonNull public final TextView priceView;

  @NonNull public final TextView productHintView;

  @NonNull public final TextView productTopIconView;

  public RechargeProductItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstRechargeHint, @NonNull TextView priceView,
      @NonNull TextView productHintView, @NonNull TextView productTopIconView) {
    this.rootView = rootView;
    this.firstRechargeHint = firstRechargeHint;
    this.priceView = priceView;
    this.productHintView = productHintView;
    this.productTopIconView = productTopIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeProductItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the root is attached at most
    // once; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.new_recharge_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeProductItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run firstRechargeHint, priceView, productHintView, productTopIconView; if only
    // priceView and productTopIconView are missing, the error names priceView.
    missingId: {
      id = R.id.firstRechargeHint;
      TextView firstRechargeHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeHint == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.productHintView;
      TextView productHintView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productHintView == null) {
        break missingId;
      }

      id = R.id.productTopIconView;
      TextView productTopIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productTopIconView == null) {
        break missingId;
      }

      return new RechargeProductItemBinding2((ConstraintLayout) rootView, firstRechargeHint,
          priceView, productHintView, productTopIconView);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
