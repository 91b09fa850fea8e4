/*
 * Binds view_voice_file_play_old, whose views are inflated straight into a caller-supplied parent,
 * so that parent is the binding's root. bind then resolves six children beneath it, three
 * ImageViews and three TextViews. It throws on the first one missing, so a returned binding holds
 * all six. Only the attaching inflate form is offered.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class VoiceFilePlayOldViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView playingImage;

  @NonNull
  public final TextView playingTimeText;

  @NonNull
  public final TextView recordText;

  public VoiceFilePlayOldViewBinding(@NonNull View rootView, @NonNull ImageView bg,
      @NonNull TextView checkText, @NonNull ImageView icon, @NonNull ImageView playingImage,
      @NonNull TextView playingTimeText, @NonNull TextView recordText) {
    this.rootView = rootView;
    this.bg = bg;
    this.checkText = checkText;
    this.icon = icon;
    this.playingImage = playingImage;
    this.playingTimeText = playingTimeText;
    this.recordText = recordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceFilePlayOldViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation always attaches, so a null parent is rejected with a NullPointerException naming
    // it before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views into parent, so bind receives parent,
    // where bg, icon and the text views now live.
    inflater.inflate(R.layout.view_voice_file_play_old, parent);
    return bind(parent);
  }

  @NonNull
  public static VoiceFilePlayOldViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks run bg, checkText, icon, playingImage, playingTimeText, recordText; the first absent
    // id leaves the block, so when icon and recordText are both missing only icon is reported.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.checkText;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.playingImage;
      ImageView playingImage = ViewBindings.findChildViewById(rootView, id);
      if (playingImage == null) {
        break missingId;
      }

      id = R.id.playingTimeText;
      TextView playingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playingTimeText == null) {
        break missingId;
      }

      id = R.id.recordText;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      // rootView here is the parent passed to inflate, or whatever view a caller gave bind
      // directly, not necessarily one created from this layout.
      return new VoiceFilePlayOldViewBinding(rootView, bg, checkText, icon, playingImage,
          playingTimeText, recordText);
    }
    // The saved id becomes its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
