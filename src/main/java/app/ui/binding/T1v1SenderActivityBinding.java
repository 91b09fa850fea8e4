/*
 * Binds fragment_t1v1_sender_activity, whose ConstraintLayout root holds eight required children.
 * Some of these are app-specific custom views: two conversation banner types and a first-recharge
 * discount button. inflate creates the root, attaches it only when asked, and passes it to bind.
 * bind checks the children in a fixed order, builds the binding when all are present, and
 * otherwise throws, naming the first missing id. Every field is final and set only once, through
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.letter.widgets.ConversationBannerView;
import zyx.unico.sdk.main.letter.widgets.ConversationBannerViewV2;
import zyx.unico.sdk.main.wallet.FirstRechargeDiscountButton;

/** View Binding object for layout file 'fragment_t1v1_sender_activity'. */
public final class T1v1SenderActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConversationBannerView conversationBanner;

  @NonNull
  public final ConversationBannerViewV2 conversationBannerV2;

  @NonNull
  public final ImageView fakeClose;

  @NonNull
  public final TextView fakeLinkedTime;

  /**
   * Declared as plain View, so the bound fakeUser exposes only View methods, whatever concrete
   * type the layout uses.
   */
  @NonNull
  public final View fakeUser;

  @NonNull
  public final FirstRechargeDiscountButton firstRechargeDiscount;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final TextView truthContentView;

  /**
   * Receives every child already resolved and performs no lookup itself. Calling it directly skips
   * the missing-view checks that bind performs.
   */
  public T1v1SenderActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationBannerView conversationBanner,
      @NonNull ConversationBannerViewV2 conversationBannerV2, @NonNull ImageView fakeClose,
      @NonNull TextView fakeLinkedTime, @NonNull View fakeUser,
      @NonNull FirstRechargeDiscountButton firstRechargeDiscount, @NonNull ImageView fitsSys,
      @NonNull TextView truthContentView) {
    this.rootView = rootView;
    this.conversationBanner = conversationBanner;
    this.conversationBannerV2 = conversationBannerV2;
    this.fakeClose = fakeClose;
    this.fakeLinkedTime = fakeLinkedTime;
    this.fakeUser = fakeUser;
    this.firstRechargeDiscount = firstRechargeDiscount;
    this.fitsSys = fitsSys;
    this.truthContentView = truthContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T1v1SenderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_t1v1_sender_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T1v1SenderActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversationBanner;
      // The generic lookup casts to ConversationBannerView on assignment. A view with this id of
      // another class throws a ClassCastException here.
      ConversationBannerView conversationBanner = ViewBindings.findChildViewById(rootView, id);
      if (conversationBanner == null) {
        break missingId;
      }

      id = R.id.conversationBannerV2;
      // conversationBannerV2 is a separate required id with its own type. Both banners must be
      // present for bind to succeed, even if only one is shown at a time.
      ConversationBannerViewV2 conversationBannerV2 = ViewBindings.findChildViewById(rootView, id);
      if (conversationBannerV2 == null) {
        break missingId;
      }

      id = R.id.fakeClose;
      ImageView fakeClose = ViewBindings.findChildViewById(rootView, id);
      if (fakeClose == null) {
        break missingId;
      }

      id = R.id.fakeLinkedTime;
      TextView fakeLinkedTime = ViewBindings.findChildViewById(rootView, id);
      if (fakeLinkedTime == null) {
        break missingId;
      }

      id = R.id.fakeUser;
      View fakeUser = ViewBindings.findChildViewById(rootView, id);
      if (fakeUser == null) {
        break missingId;
      }

      id = R.id.firstRechargeDiscount;
      // The custom button type must match the class declared in the layout exactly, or at least be
      // assignable to it, for this implicit cast to pass.
      FirstRechargeDiscountButton firstRechargeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeDiscount == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.truthContentView;
      TextView truthContentView = ViewBindings.findChildViewById(rootView, id);
      if (truthContentView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast is the last thing that can
      // still fail with a ClassCastException.
      return new T1v1SenderActivityBinding((ConstraintLayout) rootView, conversationBanner,
          conversationBannerV2, fakeClose, fakeLinkedTime, fakeUser, firstRechargeDiscount, fitsSys,
          truthContentView);
    }
    // id holds the lookup that failed. For example, a missing fakeClose makes the message end with
    // the full resource name of fakeClose, and later ids such as fitsSys are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
