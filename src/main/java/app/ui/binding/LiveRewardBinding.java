/*
 * Binds the live reward layout, which has one required text view. inflate places the layout's
 * contents directly into the given parent, so that parent becomes the binding's root, and bind
 * then looks up the text view beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveRewardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView rewardValue;

  public LiveRewardBinding(@NonNull View rootView, @NonNull TextView rewardValue) {
    this.rootView = rootView;
    this.rewardValue = rewardValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the parent, not an inflated child, is what bind receives and
    // stores as rootView.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_reward, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveRewardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // With only one required view, a miss always reports rewardValue's resource name.
    missingId: {
      id = R.id.rewardValue;
      TextView rewardValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardValue == null) {
        break missingId;
      }

      return new LiveRewardBinding(rootView, rewardValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
