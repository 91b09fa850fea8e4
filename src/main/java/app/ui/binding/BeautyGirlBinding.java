/*
 * Holds direct references to the nine child views of the R.layout.activity_beauty_girl layout and
 * to its root, so callers can reach them without repeated lookups. Both inflate overloads pass the
 * inflated tree to bind. bind searches for each required id in a fixed order and builds the
 * instance only when every view is present. Otherwise it throws, naming the first id it could not
 * find. All fields are final and set once by the constructor, so an instance always reflects the
 * tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for the beauty girl activity layout.
 */
public final class BeautyGirlBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value returned by getRoot; bind fills it by casting the view
     * it was given.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView back;

    /**
     * Found under R.id.countdownValue, not under an id matching this field's name.
     */
    @NonNull
    public final TextView countdownText;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final ConstraintLayout layCountdown;

    /**
     * Found under R.id.text2.
     */
    @NonNull
    public final TextView secondaryText;

    /**
     * Found under R.id.titlePart; titleText below comes from R.id.tvTitle.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Arguments are positional and several share a type, so swapping two ImageViews or two
     * TextViews still compiles but ties the wrong view to a field; bind passes them in declaration
     * order.
     */
    public BeautyGirlBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView back,
            @NonNull TextView countdownText, @NonNull ImageView fitsSys,
            @NonNull ConstraintLayout layCountdown, @NonNull TextView secondaryText,
            @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
            @NonNull ViewPager viewpager) {
        this.rootLayout = rootLayout;
        this.back = back;
        this.countdownText = countdownText;
        this.fitsSys = fitsSys;
        this.layCountdown = layCountdown;
        this.secondaryText = secondaryText;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BeautyGirlBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and false, so no container supplies layout params
        // and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeautyGirlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params while attachment stays
        // under this method's control; when attachToParent is true the parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_beauty_girl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeautyGirlBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so a failed lookup can be named in the message below; for
        // example, if back is found but countdownValue is not, id still holds R.id.countdownValue
        // when control leaves the nesting.
        int id;
        id = R.id.back;
        // findChildViewById searches the views below rootView and returns null when none carries
        // the id; a view of the wrong class under that id fails the assignment's cast with
        // ClassCastException rather than being reported missing.
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.countdownValue;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText != null) {
                id = R.id.fitsSys;
                ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
                if (fitsSys != null) {
                    id = R.id.layCountdown;
                    ConstraintLayout layCountdown = ViewBindings.findChildViewById(rootView, id);
                    if (layCountdown != null) {
                        id = R.id.text2;
                        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryText != null) {
                            id = R.id.titlePart;
                            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                            if (titleLayout != null) {
                                id = R.id.tvTitle;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.viewpager;
                                    ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
                                    if (viewpager != null) {
                                        // Reached only after all eight lookups succeed; the cast
                                        // throws ClassCastException if the layout's root is not a
                                        // ConstraintLayout.
                                        return new BeautyGirlBinding((ConstraintLayout) rootView,
                                                back, countdownText, fitsSys, layCountdown,
                                                secondaryText, titleLayout, titleText, viewpager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the integer id into
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
