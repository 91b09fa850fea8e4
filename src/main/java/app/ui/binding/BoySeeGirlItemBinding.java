/*
 * Groups the required children of the item_boy_see_girl layout into one object, with a final,
 * non-null field for each, so callers reach every child without repeated lookups. inflate builds
 * the layout without attaching it, adds it to the parent only on request, and passes the new root
 * to bind. bind looks up the thirteen children in a fixed order. It either hands all of them to
 * the constructor or throws, naming the first id it could not find. getRoot returns the same
 * ConstraintLayout that bind received.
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

/** View Binding object for layout file 'item_boy_see_girl'. */
public final class BoySeeGirlItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chatFlag;

  @NonNull
  public final ImageView jallaLixButton;

  @NonNull
  public final ImageView floatTip;

  @NonNull
  public final ImageView imgFriendsGirlHead;

  @NonNull
  public final ImageView letterButton;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final View rightMenus;

  @NonNull
  public final TextView txtFriendsGirlName;

  @NonNull
  public final TextView signature;

  @NonNull
  public final View underLine;

  @NonNull
  public final TextView userPosition;

  @NonNull
  public final ConstraintLayout userPositionLayout;

  @NonNull
  public final ImageView videoButton;

  /**
   * Stores the references exactly as given, with no checks of its own. Only bind guarantees that
   * every field really holds a view found in the layout.
   */
  public BoySeeGirlItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatFlag,
      @NonNull ImageView jallaLixButton, @NonNull ImageView floatTip,
      @NonNull ImageView imgFriendsGirlHead, @NonNull ImageView letterButton,
      @NonNull ImageView onlineStatus, @NonNull View rightMenus, @NonNull TextView txtFriendsGirlName,
      @NonNull TextView signature, @NonNull View underLine, @NonNull TextView userPosition,
      @NonNull ConstraintLayout userPositionLayout, @NonNull ImageView videoButton) {
    this.rootView = rootView;
    this.chatFlag = chatFlag;
    this.jallaLixButton = jallaLixButton;
    this.floatTip = floatTip;
    this.imgFriendsGirlHead = imgFriendsGirlHead;
    this.letterButton = letterButton;
    this.onlineStatus = onlineStatus;
    this.rightMenus = rightMenus;
    this.txtFriendsGirlName = txtFriendsGirlName;
    this.signature = signature;
    this.underLine = underLine;
    this.userPosition = userPosition;
    this.userPositionLayout = userPositionLayout;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoySeeGirlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from that
    // parent without attaching it. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException here.
    View root = inflater.inflate(R.layout.item_boy_see_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root comes from the layout itself, so bind fails only if the layout resource lacks one
    // of the required ids.
    return bind(root);
  }

  @NonNull
  public static BoySeeGirlItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block and skips the return below. At that point id still holds the
    // lookup that failed, and the code after the block turns it into the error.
    missingId: {
      id = R.id.chatFlag;
      // findChildViewById is generic, so assigning its result to a TextView inserts a cast. A view
      // with this id but of another type throws a ClassCastException here instead of producing the
      // missing-view error.
      TextView chatFlag = ViewBindings.findChildViewById(rootView, id);
      if (chatFlag == null) {
        break missingId;
      }

      id = R.id.jallaLixButton;
      ImageView jallaLixButton = ViewBindings.findChildViewById(rootView, id);
      if (jallaLixButton == null) {
        break missingId;
      }

      id = R.id.floatTip;
      ImageView floatTip = ViewBindings.findChildViewById(rootView, id);
      if (floatTip == null) {
        break missingId;
      }

      id = R.id.imgFriendsGirlHead;
      ImageView imgFriendsGirlHead = ViewBindings.findChildViewById(rootView, id);
      if (imgFriendsGirlHead == null) {
        break missingId;
      }

      id = R.id.letterButton;
      ImageView letterButton = ViewBindings.findChildViewById(rootView, id);
      if (letterButton == null) {
        break missingId;
      }

      id = R.id.onlineStatus;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.rightMenus;
      // Typed as plain View, so callers get only View methods on rightMenus unless they cast it
      // themselves.
      View rightMenus = ViewBindings.findChildViewById(rootView, id);
      if (rightMenus == null) {
        break missingId;
      }

      // The field is txtFriendsGirlName, but the id searched is txtFriendsGirlName. Only the id must match
      // the layout.
      id = R.id.txtFriendsGirlName;
      TextView txtFriendsGirlName = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendsGirlName == null) {
        break missingId;
      }

      id = R.id.txtSignature;
      // The field is named signature, but the search uses the id txtSignature, and only that id
      // must exist in the layout.
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      id = R.id.userPosition;
      TextView userPosition = ViewBindings.findChildViewById(rootView, id);
      if (userPosition == null) {
        break missingId;
      }

      id = R.id.userPositionLayout;
      // A nested ConstraintLayout is looked up like any leaf view. Its own children are not bound
      // as separate fields here unless they appear in this list.
      ConstraintLayout userPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPositionLayout == null) {
        break missingId;
      }

      id = R.id.videoButton;
      ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException even when every child is present.
      return new BoySeeGirlItemBinding((ConstraintLayout) rootView, chatFlag, jallaLixButton,
          floatTip, imgFriendsGirlHead, letterButton, onlineStatus, rightMenus, txtFriendsGirlName,
          signature, underLine, userPosition, userPositionLayout, videoButton);
    }
    // Example: if chatFlag is absent, the first break fires while id equals R.id.chatFlag. The
    // message then ends with that id's full resource name, such as package:id/chatFlag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
