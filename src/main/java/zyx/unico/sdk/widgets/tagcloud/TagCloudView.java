/*
 * Places item views from a TagsAdapter on a sphere and spins the sphere around its vertical axis.
 * onChange rebuilds one child and one unit-sphere point per item. place projects the rotated
 * points onto the view, setting position, scale and elevation by depth. run advances the angle and
 * calls place about every 16 ms while the view is attached, and because children move only by
 * translation, the spin needs no new layout pass.
 */
package zyx.unico.sdk.widgets.tagcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A sphere of item views that turns slowly; nearer items are drawn larger and on top.
 */
public class TagCloudView extends ViewGroup implements TagsAdapter.OnDataSetChangeListener, Runnable {
    private static final long FRAME_MS = 16;

    private TagsAdapter adapter;
    /**
     * Degrees added to the angle per frame; 1 gives about 62 degrees a second while frames keep
     * their 16 ms pace.
     */
    private float scrollSpeed = 1f;
    private float angle;
    /**
     * One unit vector {x, y, z} per child, in the same order as the children.
     */
    private float[][] points = new float[0][];

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public void setScrollSpeed(float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public void setAdapter(TagsAdapter adapter) {
        // The old adapter stops reporting to this view; the new adapter must not be null, since
        // its listener is set straight away.
        if (this.adapter != null) this.adapter.setOnDataSetChangeListener(null);
        this.adapter = adapter;
        adapter.setOnDataSetChangeListener(this);
        onChange();
    }

    @Override
    public void onChange() {
        // Every data change rebuilds all children and points from scratch.
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        points = new float[count][];
        // The golden angle in radians, about 2.4: the turn between successive items.
        double golden = Math.PI * (3 - Math.sqrt(5));
        for (int i = 0; i < count; i++) {
            // Spreads the items evenly over a unit sphere.
            double y = count == 1 ? 0 : 1 - 2.0 * i / (count - 1);
            // r is the circle radius at height y; a single item sits at y = 0, which avoids
            // dividing by zero, and 3 items land at (0, 1, 0), about (-0.74, 0, 0.68), and (0, -1,
            // 0).
            double r = Math.sqrt(1 - y * y);
            double theta = golden * i;
            points[i] = new float[]{(float) (Math.cos(theta) * r), (float) y, (float) (Math.sin(theta) * r)};
            addView(adapter.createItemView(getContext(), i, this));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with no limit, so each takes its own wanted size.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is laid out at the origin, and place moves it into position with
            // translations.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        place();
    }

    private void place() {
        // The sphere radius is 80% of half the shorter side, for example 320 px in a 1000x800
        // view.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.8f;
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            View child = getChildAt(i);
            float[] p = points[i];
            // Rotation about the y axis by angle; y does not change.
            float x = p[0] * cos + p[2] * sin;
            float z = -p[0] * sin + p[2] * cos;
            // Depth maps z from -1 (back) to 1 (front) onto 0 to 1, and scale onto 0.5 to 1, so
            // the front item draws at full size and the back one at half size.
            float depth = (z + 1f) / 2f;
            float scale = 0.5f + 0.5f * depth;
            // Centres the child on the projected point, using its laid-out size.
            child.setTranslationX(getWidth() / 2f + x * radius - child.getWidth() / 2f);
            child.setTranslationY(getHeight() / 2f + p[1] * radius - child.getHeight() / 2f);
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Elevation by depth draws nearer items over farther ones.
            child.setTranslationZ(depth);
            adapter.transformPage(child, i, depth);
        }
    }

    @Override
    public void run() {
        angle += (float) Math.toRadians(scrollSpeed);
        place();
        // Reposts itself, so the spin goes on until onDetachedFromWindow removes the callback.
        postDelayed(this, FRAME_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(this, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
