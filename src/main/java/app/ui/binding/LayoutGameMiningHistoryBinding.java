/*
 * Binds a layout whose content is inflated straight into a container that the caller supplies,
 * exposing the history FrameLayout and the historyTitle TextView. inflate attaches the content to
 * parent and then binds parent, so getRoot returns that parent rather than a view created from the
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class LayoutGameMiningHistoryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout history;

  @NonNull
  public final TextView historyTitle;

  public LayoutGameMiningHistoryBinding(@NonNull View rootView, @NonNull FrameLayout history,
      @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.history = history;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameMiningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the annotation at run time as well, failing with the message "parent" before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the return value is not
    // needed and bind searches parent for the child IDs.
    inflater.inflate(R.layout.layout_game_mining_history, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameMiningHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history;
      FrameLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type can serve as the
      // root.
      return new LayoutGameMiningHistoryBinding(rootView, history, historyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
