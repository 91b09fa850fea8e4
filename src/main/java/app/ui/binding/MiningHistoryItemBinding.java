/*
 * Gives a mining_history_item row direct access to its two text views. Each inflate call creates a
 * new view tree and a new binding, while bind on an existing tree creates only a new holder. bind
 * resolves text1 and then text2 by ID, and a missing one stops binding with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.mining_history_item, a layout with a ConstraintLayout root, and its 2 required views.
 */
public final class MiningHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public MiningHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiningHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiningHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so true with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.mining_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiningHistoryItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new MiningHistoryItemBinding((ConstraintLayout) rootView, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
