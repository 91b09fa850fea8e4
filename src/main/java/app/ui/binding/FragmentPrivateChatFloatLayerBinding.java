/*
 * Builds a typed handle over the fragment_private_chat_float_layer layout: the ConstraintLayout
 * root plus eight child views in final fields. Most fields are custom view classes, so the layout
 * must declare those exact classes, or subclasses, under the matching ids. inflate creates the
 * tree and hands it to bind. bind resolves and casts each child in order and constructs the
 * binding once all are found. If any child is absent, bind throws a NullPointerException that
 * names the first absent id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.letter.privatechat.PrivateChatFreeTipLayout;
import zyx.unico.sdk.main.letter.relationship.RelationshipLvUpAnimView;
import zyx.unico.sdk.main.letter.widgets.ConversationBannerView;
import zyx.unico.sdk.main.letter.widgets.ConversationBannerViewV2;
import zyx.unico.sdk.main.letter.widgets.UnreadLetterUserView;

public final class FragmentPrivateChatFloatLayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConversationBannerView conversationBanner;

  @NonNull
  public final ConversationBannerViewV2 conversationBannerV2;

  @NonNull
  public final PrivateChatFreeTipLayout freeTip;

  @NonNull
  public final ConstraintLayout imgvClose;

  @NonNull
  public final RelationshipLvUpAnimView relationshipAnim;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final UnreadLetterUserView unreadLetterUserView;

  /**
   * Keeps the given references unchanged. Nothing checks them at runtime, so only bind guarantees
   * that the fields are non-null.
   */
  public FragmentPrivateChatFloatLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationBannerView conversationBanner,
      @NonNull ConversationBannerViewV2 conversationBannerV2,
      @NonNull PrivateChatFreeTipLayout freeTip, @NonNull ConstraintLayout imgvClose,
      @NonNull RelationshipLvUpAnimView relationshipAnim, @NonNull ConstraintLayout topContent,
      @NonNull TextView topTip, @NonNull UnreadLetterUserView unreadLetterUserView) {
    this.rootView = rootView;
    this.conversationBanner = conversationBanner;
    this.conversationBannerV2 = conversationBannerV2;
    this.freeTip = freeTip;
    this.imgvClose = imgvClose;
    this.relationshipAnim = relationshipAnim;
    this.topContent = topContent;
    this.topTip = topTip;
    this.unreadLetterUserView = unreadLetterUserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateChatFloatLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root for bind, and parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_private_chat_float_layer, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateChatFloatLayerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so a break leaves id set to the view that was not found.
    // If freeTip and topTip are both missing, freeTip is reported, because it comes earlier.
    missingId: {
      id = R.id.conversationBanner;
      // A view of a different class under this id throws ClassCastException rather than the
      // missing-view error. The same holds for the other custom-typed lookups below.
      ConversationBannerView conversationBanner = (ConversationBannerView) ViewBindings.findChildViewById(rootView, id);
      if (conversationBanner == null) {
        break missingId;
      }

      id = R.id.conversationBannerV2;
      ConversationBannerViewV2 conversationBannerV2 = (ConversationBannerViewV2) ViewBindings.findChildViewById(rootView, id);
      if (conversationBannerV2 == null) {
        break missingId;
      }

      id = R.id.freeTip;
      PrivateChatFreeTipLayout freeTip = (PrivateChatFreeTipLayout) ViewBindings.findChildViewById(rootView, id);
      if (freeTip == null) {
        break missingId;
      }

      id = R.id.imgvClose;
      ConstraintLayout imgvClose = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgvClose == null) {
        break missingId;
      }

      id = R.id.relationshipAnim;
      RelationshipLvUpAnimView relationshipAnim = (RelationshipLvUpAnimView) ViewBindings.findChildViewById(rootView, id);
      if (relationshipAnim == null) {
        break missingId;
      }

      id = R.id.topContent;
      ConstraintLayout topContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.topTip;
      TextView topTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.unreadLetterUserView;
      UnreadLetterUserView unreadLetterUserView = (UnreadLetterUserView) ViewBindings.findChildViewById(rootView, id);
      if (unreadLetterUserView == null) {
        break missingId;
      }

      // The cast of the root runs after all child lookups, so a non-ConstraintLayout root fails
      // only once every child is found.
      return new FragmentPrivateChatFloatLayerBinding((ConstraintLayout) rootView,
          conversationBanner, conversationBannerV2, freeTip, imgvClose, relationshipAnim,
          topContent, topTip, unreadLetterUserView);
    }
    // Converts the failing numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
