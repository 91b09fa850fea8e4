/*
 * Builds typed references to the views of an AI recommendation item: a title, a description and
 * three repeated slots, each made of a container view, a button, a Group, a head image and a text.
 * The three-argument inflate creates the layout, adds it to the parent only on request, then hands
 * the root to bind. bind looks up all seventeen child views by id in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id. Each field is final, so a binding keeps the same views for its whole life.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * AI associate recommendation item: title, description and three recommendation slots.
 */
public final class AiassociateRecommendViewholderBinding implements ViewBinding {
    // The root view of this binding.
    @NonNull
    public final ConstraintLayout rootView;
    // Description text.
    @NonNull
    public final TextView descContent;
    // Title text.
    @NonNull
    public final TextView titleView;
    // First recommendation slot.
    @NonNull
    public final View view1;
    // Button in the first recommendation slot.
    @NonNull
    public final TextView view1Button;
    // Group of the first recommendation slot.
    @NonNull
    public final Group view1Group;
    // Head image in the first recommendation slot.
    @NonNull
    public final ImageView view1Head;
    // "Real" text in the first recommendation slot.
    @NonNull
    public final TextView view1Real;
    // Second recommendation slot.
    @NonNull
    public final View view2;
    // Button in the second recommendation slot.
    @NonNull
    public final TextView view2Button;
    // Group of the second recommendation slot.
    @NonNull
    public final Group view2Group;
    // Head image in the second recommendation slot.
    @NonNull
    public final ImageView view2Head;
    // "Real" text in the second recommendation slot.
    @NonNull
    public final TextView view2Real;
    // Third recommendation slot.
    @NonNull
    public final View view3;
    // Button in the third recommendation slot.
    @NonNull
    public final TextView view3Button;
    // Group of the third recommendation slot.
    @NonNull
    public final Group view3Group;
    // Head image in the third recommendation slot.
    @NonNull
    public final ImageView view3Head;
    // "Real" text in the third recommendation slot.
    @NonNull
    public final TextView view3Real;

    /**
     * Stores the given references without checking them; bind is the path that confirms every
     * child exists before calling this constructor.
     */
    public AiassociateRecommendViewholderBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull TextView descContent,
                                                 @NonNull TextView titleView,
                                                 @NonNull View view1,
                                                 @NonNull TextView view1Button,
                                                 @NonNull Group view1Group,
                                                 @NonNull ImageView view1Head,
                                                 @NonNull TextView view1Real,
                                                 @NonNull View view2,
                                                 @NonNull TextView view2Button,
                                                 @NonNull Group view2Group,
                                                 @NonNull ImageView view2Head,
                                                 @NonNull TextView view2Real,
                                                 @NonNull View view3,
                                                 @NonNull TextView view3Button,
                                                 @NonNull Group view3Group,
                                                 @NonNull ImageView view3Head,
                                                 @NonNull TextView view3Real) {
        // The root is kept exactly as passed; getRoot hands back this same object.
        this.rootView = rootView;
        this.descContent = descContent;
        this.titleView = titleView;
        this.view1 = view1;
        this.view1Button = view1Button;
        this.view1Group = view1Group;
        this.view1Head = view1Head;
        this.view1Real = view1Real;
        // Slots two and three repeat the five-field pattern of slot one, so code that fills slots
        // by index must keep the three sets in step.
        this.view2 = view2;
        this.view2Button = view2Button;
        this.view2Group = view2Group;
        this.view2Head = view2Head;
        this.view2Real = view2Real;
        this.view3 = view3;
        this.view3Button = view3Button;
        this.view3Group = view3Group;
        this.view3Head = view3Head;
        this.view3Real = view3Real;
    }

    /**
     * Returns the root as a ConstraintLayout rather than a plain View, so callers get the narrower
     * type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the AI recommendation viewholder binding.
     *
     * @param inflater inflater used to create the layout.
     * @param parent optional parent view.
     * @param attachToParent true when the root should be added to parent.
     */
    @NonNull
    public static AiassociateRecommendViewholderBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Passes false here even when attaching is requested, so inflate returns the layout's own
        // root rather than the parent; the parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.aiassociate_recommend_viewholder, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only below the inflated root, so whether it was attached to the parent
        // does not change the lookups.
        return bind(root);
    }

    /**
     * Binds the item binding from an existing root view.
     *
     * @param rootView item root view from the AI recommendation layout.
     */
    @NonNull
    public static AiassociateRecommendViewholderBinding bind(@NonNull View rootView) {
        // On failure, reports the resource name of the first required view that is missing.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failing
        // id; when all are found, the return inside the block means the throw below is never
        // reached.
        missingId: {
            // id is reassigned before every lookup, so the order of these steps decides which id
            // is reported; if both titleView and view2Head are missing, only titleView is named,
            // because it is checked first.
            id = R.id.descContent;
            TextView descContent = ViewBindings.findChildViewById(rootView, id);
            if (descContent == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // view1, view2 and view3 are looked up as plain View, so any view class in the layout
            // with these ids will match.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view1Button;
            TextView view1Button = ViewBindings.findChildViewById(rootView, id);
            if (view1Button == null) {
                break missingId;
            }

            // Each slot's Group is found by id like any other child and must exist in the layout
            // even though it holds no content of its own.
            id = R.id.view1Group;
            Group view1Group = ViewBindings.findChildViewById(rootView, id);
            if (view1Group == null) {
                break missingId;
            }

            id = R.id.view1Head;
            ImageView view1Head = ViewBindings.findChildViewById(rootView, id);
            if (view1Head == null) {
                break missingId;
            }

            id = R.id.view1Real;
            TextView view1Real = ViewBindings.findChildViewById(rootView, id);
            if (view1Real == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view2Button;
            TextView view2Button = ViewBindings.findChildViewById(rootView, id);
            if (view2Button == null) {
                break missingId;
            }

            id = R.id.view2Group;
            Group view2Group = ViewBindings.findChildViewById(rootView, id);
            if (view2Group == null) {
                break missingId;
            }

            id = R.id.view2Head;
            ImageView view2Head = ViewBindings.findChildViewById(rootView, id);
            if (view2Head == null) {
                break missingId;
            }

            id = R.id.view2Real;
            TextView view2Real = ViewBindings.findChildViewById(rootView, id);
            if (view2Real == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view3Button;
            TextView view3Button = ViewBindings.findChildViewById(rootView, id);
            if (view3Button == null) {
                break missingId;
            }

            id = R.id.view3Group;
            Group view3Group = ViewBindings.findChildViewById(rootView, id);
            if (view3Group == null) {
                break missingId;
            }

            id = R.id.view3Head;
            ImageView view3Head = ViewBindings.findChildViewById(rootView, id);
            if (view3Head == null) {
                break missingId;
            }

            // view3Real is the last of the seventeen lookups; reaching the next step means every
            // required child was found.
            id = R.id.view3Real;
            TextView view3Real = ViewBindings.findChildViewById(rootView, id);
            if (view3Real == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a layout whose root is any other class
            // fails with ClassCastException instead of the missing-view message.
            return new AiassociateRecommendViewholderBinding((ConstraintLayout) rootView,
                    descContent, titleView, view1, view1Button, view1Group, view1Head,
                    view1Real, view2, view2Button, view2Group, view2Head, view2Real,
                    view3, view3Button, view3Group, view3Head, view3Real);
        }
        // getResourceName returns the full package:type/entry name, so the message reads like
        // "Missing required view with ID: <package>:id/view2Head".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
