/*
 * Binds the fragment_private_chat_float_layer_v2 layout to five typed children: two conversation
 * banner views of different classes, a heart view, and a voice layout with an icon. inflate
 * creates the tree, bind resolves each child by id in a fixed order, and the constructor stores
 * them. Only the three-argument inflate exists, so every caller states the parent and whether to
 * attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import audio.lpt.conversation.widgets.HeartMomentView3;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.letter.widgets.ConversationBannerView;
import zyx.unico.sdk.main.letter.widgets.ConversationBannerViewV2;

public final class PrivateChatFloatLayerV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * conversationBanner and conversationBannerV2 have separate ids and separate classes, and bind
   * requires both to be present.
   */
  @NonNull
  public final ConversationBannerView conversationBanner;

  @NonNull
  public final ConversationBannerViewV2 conversationBannerV2;

  @NonNull
  public final HeartMomentView3 valueHeart;

  @NonNull
  public final ConstraintLayout voiceLayout;

  @NonNull
  public final ImageView voiceRunIcon;

  public PrivateChatFloatLayerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationBannerView conversationBanner,
      @NonNull ConversationBannerViewV2 conversationBannerV2,
      @NonNull HeartMomentView3 valueHeart, @NonNull ConstraintLayout voiceLayout,
      @NonNull ImageView voiceRunIcon) {
    this.rootView = rootView;
    this.conversationBanner = conversationBanner;
    this.conversationBannerV2 = conversationBannerV2;
    this.valueHeart = valueHeart;
    this.voiceLayout = voiceLayout;
    this.voiceRunIcon = voiceRunIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChatFloatLayerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here. Attaching happens next and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_private_chat_float_layer_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChatFloatLayerV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result leaves id pointing at the missing
      // view. For example, if only the heart view is absent, id is R.id.valueHeart.
      id = R.id.conversationBanner;
      ConversationBannerView conversationBanner = (ConversationBannerView) ViewBindings.findChildViewById(rootView, id);
      if (conversationBanner == null) {
        break missingId;
      }

      id = R.id.conversationBannerV2;
      ConversationBannerViewV2 conversationBannerV2 = (ConversationBannerViewV2) ViewBindings.findChildViewById(rootView, id);
      if (conversationBannerV2 == null) {
        break missingId;
      }

      id = R.id.valueHeart;
      HeartMomentView3 valueHeart = (HeartMomentView3) ViewBindings.findChildViewById(rootView, id);
      if (valueHeart == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      ConstraintLayout voiceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voiceRunIcon;
      ImageView voiceRunIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voiceRunIcon == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. The root is cast, so a different root type
      // throws ClassCastException.
      return new PrivateChatFloatLayerV2Binding((ConstraintLayout) rootView, conversationBanner,
          conversationBannerV2, valueHeart, voiceLayout, voiceRunIcon);
    }
    // Only reachable by a break, so id is the first unresolved view, and its resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
