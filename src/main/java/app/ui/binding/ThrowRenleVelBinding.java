/*
 * Binds the large fragment_throw_renlevel layout, whose twenty-four child views include an
 * EditText, a CircleProgressView and three numbered pairs of type buttons and type texts. inflate
 * creates the layout detached from parent, adds it when asked, and hands it to bind. bind looks up
 * each child in a fixed order and keeps the last tried id in one local. It then either builds the
 * binding through one long positional constructor or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.t1v1.panel.CircleProgressView;

/**
 * Typed handles for the views of fragment_throw_renlevel. Every field is non-null because bind
 * refuses to build an instance when any lookup fails.
 */
public final class ThrowRenleVelBinding implements ViewBinding {
  /**
   * rootView is the root handed to bind itself, and getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout conVoiceSignRecordLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView loadPic;

  /**
   * Typed as plain View, so any view class with id loadPicButton is accepted; the same holds for
   * picMask and the three typeButton fields.
   */
  @NonNull
  public final View loadPicButton;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View picMask;

  @NonNull
  public final ImageView picUrl;

  @NonNull
  public final TextView randomButton;

  @NonNull
  public final TextView reRecordButton;

  /**
   * CircleProgressView is the only custom class here. A layout view with id recordProgress of
   * another class fails the generic assignment in bind with ClassCastException, before the null
   * check.
   */
  @NonNull
  public final CircleProgressView recordProgress;

  @NonNull
  public final ImageView recordStatusButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final ConstraintLayout textPicLayout;

  @NonNull
  public final View typeButton1;

  @NonNull
  public final View typeButton2;

  @NonNull
  public final View typeButton3;

  @NonNull
  public final TextView typeText1;

  @NonNull
  public final TextView typeText2;

  @NonNull
  public final TextView typeText3;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userOther;

  /**
   * All twenty-five arguments are positional and many share the TextView or View type, so a
   * reordered call still compiles but wires fields to the wrong views. bind passes them in field
   * order.
   */
  public ThrowRenleVelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull ConstraintLayout conVoiceSignRecordLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView recordTime,
      @NonNull TextView loadPic, @NonNull View loadPicButton, @NonNull TextView userName,
      @NonNull View picMask, @NonNull ImageView picUrl, @NonNull TextView randomButton,
      @NonNull TextView reRecordButton, @NonNull CircleProgressView recordProgress,
      @NonNull ImageView recordStatusButton, @NonNull TextView sendButton,
      @NonNull EditText textInput, @NonNull ConstraintLayout textPicLayout,
      @NonNull View typeButton1, @NonNull View typeButton2, @NonNull View typeButton3,
      @NonNull TextView typeText1, @NonNull TextView typeText2, @NonNull TextView typeText3,
      @NonNull ImageView userHeadIv, @NonNull TextView userOther) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.conVoiceSignRecordLayout = conVoiceSignRecordLayout;
    this.contentLayout = contentLayout;
    this.recordTime = recordTime;
    this.loadPic = loadPic;
    this.loadPicButton = loadPicButton;
    this.userName = userName;
    this.picMask = picMask;
    this.picUrl = picUrl;
    this.randomButton = randomButton;
    this.reRecordButton = reRecordButton;
    this.recordProgress = recordProgress;
    this.recordStatusButton = recordStatusButton;
    this.sendButton = sendButton;
    this.textInput = textInput;
    this.textPicLayout = textPicLayout;
    this.typeButton1 = typeButton1;
    this.typeButton2 = typeButton2;
    this.typeButton3 = typeButton3;
    this.typeText1 = typeText1;
    this.typeText2 = typeText2;
    this.typeText3 = typeText3;
    this.userHeadIv = userHeadIv;
    this.userOther = userOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThrowRenleVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. Attaching here and then calling
    // addView would fail, because a view can have only one parent.
    View root = inflater.inflate(R.layout.fragment_throw_renlevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThrowRenleVelBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block turns twenty-four early exits into one error path. Each break leaves with
    // id set to the lookup that failed, and only the return at the end escapes without throwing.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.conVoiceSignRecordLayout;
      ConstraintLayout conVoiceSignRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (conVoiceSignRecordLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This view is looked up by the id duration while the field is recordTime, so a missing view
      // is reported as duration.
      id = R.id.duration;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.loadPic;
      TextView loadPic = ViewBindings.findChildViewById(rootView, id);
      if (loadPic == null) {
        break missingId;
      }

      id = R.id.loadPicButton;
      View loadPicButton = ViewBindings.findChildViewById(rootView, id);
      if (loadPicButton == null) {
        break missingId;
      }

      // The field userName is filled from the id nickName; searches of the layout for this view
      // must use nickName.
      id = R.id.nickName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.picMask;
      View picMask = ViewBindings.findChildViewById(rootView, id);
      if (picMask == null) {
        break missingId;
      }

      id = R.id.picUrl;
      ImageView picUrl = ViewBindings.findChildViewById(rootView, id);
      if (picUrl == null) {
        break missingId;
      }

      id = R.id.randomButton;
      TextView randomButton = ViewBindings.findChildViewById(rootView, id);
      if (randomButton == null) {
        break missingId;
      }

      id = R.id.reRecordButton;
      TextView reRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (reRecordButton == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      CircleProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recordStatusButton;
      ImageView recordStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textInput;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textPicLayout;
      ConstraintLayout textPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (textPicLayout == null) {
        break missingId;
      }

      // The type views are looked up as buttons 1 to 3, then texts 1 to 3. So for a layout missing
      // both typeButton2 and typeText1, the error names typeButton2.
      id = R.id.typeButton1;
      View typeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (typeButton1 == null) {
        break missingId;
      }

      id = R.id.typeButton2;
      View typeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (typeButton2 == null) {
        break missingId;
      }

      id = R.id.typeButton3;
      View typeButton3 = ViewBindings.findChildViewById(rootView, id);
      if (typeButton3 == null) {
        break missingId;
      }

      id = R.id.typeText1;
      TextView typeText1 = ViewBindings.findChildViewById(rootView, id);
      if (typeText1 == null) {
        break missingId;
      }

      id = R.id.typeText2;
      TextView typeText2 = ViewBindings.findChildViewById(rootView, id);
      if (typeText2 == null) {
        break missingId;
      }

      id = R.id.typeText3;
      TextView typeText3 = ViewBindings.findChildViewById(rootView, id);
      if (typeText3 == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userOther;
      TextView userOther = ViewBindings.findChildViewById(rootView, id);
      if (userOther == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twenty-four children were found.
      return new ThrowRenleVelBinding((ConstraintLayout) rootView, cancelButton,
          conVoiceSignRecordLayout, contentLayout, recordTime, loadPic, loadPicButton, userName,
          picMask, picUrl, randomButton, reRecordButton, recordProgress, recordStatusButton,
          sendButton, textInput, textPicLayout, typeButton1, typeButton2, typeButton3, typeText1,
          typeText2, typeText3, userHeadIv, userOther);
    }
    // getResourceName expands the int id into its package, type and entry name; for example, the
    // message ends in id/duration when the recordTime view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
