/*
 * Binds the view_free_today_jallalix layout, which provides two TextViews and one plain View.
 * inflate places the layout's views straight into the caller's parent and then runs bind on that
 * parent, so the binding's root is the parent ViewGroup rather than a new top view. bind requires
 * all three children to be present under the root. It reports the first missing one through a
 * NullPointerException built from the resource name of the id it was checking.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class FreeTodayJallaLixBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView freeTodayChatButton;

    @NonNull
    public final TextView freeTodayChatCount;

    @NonNull
    public final View freeTodayJallaLixView;

    public FreeTodayJallaLixBinding(@NonNull View rootView, @NonNull TextView freeTodayChatButton,
            @NonNull TextView freeTodayChatCount, @NonNull View freeTodayJallaLixView) {
        this.rootView = rootView;
        this.freeTodayChatButton = freeTodayChatButton;
        this.freeTodayChatCount = freeTodayChatCount;
        this.freeTodayJallaLixView = freeTodayJallaLixView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FreeTodayJallaLixBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is annotated NonNull yet checked explicitly, so a null parent fails here with the
        // message parent before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root, so the layout's views become
        // children of parent. Calling bind(parent) then finds them under it.
        inflater.inflate(R.layout.view_free_today_jallalix, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException for the first missing view, checked in the order
     * freeTodayChatButton, freeTodayChatCount, freeTodayJallaLixView. There is no cast, so any View
     * can be the root.
     */
    @NonNull
    public static FreeTodayJallaLixBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a failure can name the missing view.
        int id;
        missingId: {
            id = R.id.freeTodayChatButton;
            TextView freeTodayChatButton = ViewBindings.findChildViewById(rootView, id);
            if (freeTodayChatButton == null) {
                break missingId;
            }

            id = R.id.freeTodayChatCount;
            TextView freeTodayChatCount = ViewBindings.findChildViewById(rootView, id);
            if (freeTodayChatCount == null) {
                break missingId;
            }

            id = R.id.freeTodayJallaLixView;
            // This child is typed as a plain View, so a widget of any class with this id is
            // accepted, unlike the two TextView lookups before it.
            View freeTodayJallaLixView = ViewBindings.findChildViewById(rootView, id);
            if (freeTodayJallaLixView == null) {
                break missingId;
            }

            return new FreeTodayJallaLixBinding(rootView, freeTodayChatButton, freeTodayChatCount,
                    freeTodayJallaLixView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
