/*
 * A text view that holds a list of praise entries, a listener slot and two colors read from its
 * styled attributes. The list is returned by getDatas, but nothing here fills it, so code outside
 * this class assigns the public praises field directly.
 */
package zyx.unico.sdk.main.dynamic.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quaratia.xiaohuanle.R;

import java.util.List;

import zyx.unico.sdk.R.styleable;
import zyx.unico.sdk.bean.DynamicPraise;

public class PraiseListView extends AppCompatTextView{

    public List<DynamicPraise> praises;

    public int textColor;
    public int secondaryColor;

    public OnItemClickListener onItemClickListener;

    public final void initAttributes(AttributeSet attrs) {
        // Theme-based lookup resolves values from both the XML attributes and the theme. Indices 0
        // and 1 follow the order of the PraiseListView styleable array. The two resource colors
        // are used only when an attribute is not set.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, styleable.PraiseListView,0, 0);
        try {
            textColor = typedArray.getColor(0,getResources().getColor(R.color.color7B7B7B));
            secondaryColor = typedArray.getColor(1,getResources().getColor(R.color.colore5e6e7));
        } finally {
            // Recycling in finally returns the TypedArray to its pool even if a color lookup
            // throws.
            typedArray.recycle();
        }
    }

    public PraiseListView(Context context) {
        // This constructor skips initAttributes, so textColor and secondaryColor keep the int
        // default 0, which is fully transparent.
        super(context);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    public List<DynamicPraise> getDatas() {
        return praises;
    }

    public interface OnItemClickListener{

    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
