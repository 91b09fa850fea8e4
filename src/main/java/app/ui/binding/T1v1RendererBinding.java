/*
 * Binds layout fragment_t1v1_renderer, which holds two T1v1RendererView surfaces (render and
 * selfRender), audio and video cover images, and forbidden and network tip texts. inflate creates
 * the view detached and optionally attaches it. bind checks each child id in order and returns the
 * binding only when all six are present; otherwise it throws, naming the first one missing.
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

import zyx.unico.sdk.main.t1v1.renderer.T1v1RendererView;

public final class T1v1RendererBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView audioCover;

    @NonNull
    public final TextView forbiddenTip;

    /**
     * Not a child: bind assigns the root itself here, so containerLayout and rootView are the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView networkTip;

    /**
     * Two distinct ids, render and selfRender, map to fields of the same type. Swapping their
     * constructor arguments would still compile, yet each surface would land in the other's field.
     */
    @NonNull
    public final T1v1RendererView render;

    @NonNull
    public final T1v1RendererView selfRender;

    @NonNull
    public final ImageView videoCover;

    public T1v1RendererBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioCover,
            @NonNull TextView forbiddenTip, @NonNull ConstraintLayout containerLayout,
            @NonNull TextView networkTip, @NonNull T1v1RendererView render,
            @NonNull T1v1RendererView selfRender, @NonNull ImageView videoCover) {
        this.rootView = rootView;
        this.audioCover = audioCover;
        this.forbiddenTip = forbiddenTip;
        this.containerLayout = containerLayout;
        this.networkTip = networkTip;
        this.render = render;
        this.selfRender = selfRender;
        this.videoCover = videoCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static T1v1RendererBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater derive layout params.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_t1v1_renderer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static T1v1RendererBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup under way, so on break it names the view that was null.
        int id;
        missingId: {
            id = R.id.audioCover;
            ImageView audioCover = ViewBindings.findChildViewById(rootView, id);
            if (audioCover == null) {
                break missingId;
            }

            id = R.id.forbiddenTip;
            TextView forbiddenTip = ViewBindings.findChildViewById(rootView, id);
            if (forbiddenTip == null) {
                break missingId;
            }

            // This cast sits between child lookups, so a root of the wrong type throws
            // ClassCastException only after audioCover and forbiddenTip were found. If either of
            // those is missing, the missing-view error is thrown first.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.networkTip;
            TextView networkTip = ViewBindings.findChildViewById(rootView, id);
            if (networkTip == null) {
                break missingId;
            }

            id = R.id.render;
            T1v1RendererView render = ViewBindings.findChildViewById(rootView, id);
            if (render == null) {
                break missingId;
            }

            id = R.id.selfRender;
            T1v1RendererView selfRender = ViewBindings.findChildViewById(rootView, id);
            if (selfRender == null) {
                break missingId;
            }

            id = R.id.videoCover;
            ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
            if (videoCover == null) {
                break missingId;
            }

            // The same root goes in twice: once as rootView and once as containerLayout through
            // the cast above.
            return new T1v1RendererBinding((ConstraintLayout) rootView, audioCover, forbiddenTip,
                    containerLayout, networkTip, render, selfRender, videoCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
