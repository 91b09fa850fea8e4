/*
 * Holds typed references to six children of the fragment_voice_list_v2 layout, among them a
 * SwipeRefreshLayout and a RecyclerView. inflate builds the layout unattached, adds it to parent
 * only when asked, and passes the root to bind. bind resolves the children in field order and
 * hands them to the constructor. If a child is absent, bind throws a NullPointerException naming
 * its id, so a returned binding has no null views. The root must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class VoiceListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cpRankingButton;

    @NonNull
    public final TextView cpTitle;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final TextView openVoiceButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView voiceRecyclerView;

    public VoiceListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cpRankingButton,
            @NonNull TextView cpTitle, @NonNull ImageView fitsSys, @NonNull TextView openVoiceButton,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView voiceRecyclerView) {
        this.rootView = rootView;
        this.cpRankingButton = cpRankingButton;
        this.cpTitle = cpTitle;
        this.fitsSys = fitsSys;
        this.openVoiceButton = openVoiceButton;
        this.refreshLayout = refreshLayout;
        this.voiceRecyclerView = voiceRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false, and parent is used only for layout
        // params. It is then added to parent by hand, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_voice_list_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step records its id before searching. After a break, id names the first view in
        // this order that could not be found.
        missingId: {
            id = R.id.cpRankingButton;
            TextView cpRankingButton = ViewBindings.findChildViewById(rootView, id);
            if (cpRankingButton == null) {
                break missingId;
            }

            id = R.id.cpTitle;
            TextView cpTitle = ViewBindings.findChildViewById(rootView, id);
            if (cpTitle == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.openVoiceButton;
            TextView openVoiceButton = ViewBindings.findChildViewById(rootView, id);
            if (openVoiceButton == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The id searched for is spelled voiceRecylerView, while the field is
            // voiceRecyclerView. Renaming the field leaves the lookup unchanged, but the id here
            // must match the layout.
            id = R.id.voiceRecylerView;
            RecyclerView voiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (voiceRecyclerView == null) {
                break missingId;
            }

            // All six children were found by this point. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new VoiceListBinding((ConstraintLayout) rootView, cpRankingButton, cpTitle, fitsSys,
                    openVoiceButton, refreshLayout, voiceRecyclerView);
        }
        // getResourceName converts the integer id into its resource name for the message. A
        // missing list, for example, is reported under the voiceRecylerView name used in the
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
