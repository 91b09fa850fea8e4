/*
 * Draws a white stroked ring that grows and becomes more opaque with the level passed to
 * setVolume, and redraws on every change; at level 0 nothing is drawn.
 */
package audio.lpt.room;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The speaking ring around a seat's avatar: a ring whose size and opacity follow the seat's
 * current volume (0..1). reset() clears it.
 */
public class TpSeatVolumeView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float volume;

    public TpSeatVolumeView2(Context context) {
        this(context, null);
    }

    public TpSeatVolumeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public void setVolume(float volume) {
        // Clamps into 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
        this.volume = Math.max(0f, Math.min(1f, volume));
        invalidate();
    }

    public void reset() {
        setVolume(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (volume <= 0f) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        float stroke = max * 0.1f;
        paint.setStrokeWidth(stroke);
        paint.setAlpha((int) (255 * volume));
        // The radius runs from 0.8 to 1.0 of the half-size, minus half the stroke so the ring
        // stays inside the view. Example: on a 100x100 view at volume 0.5, the stroke is 5, the
        // alpha 127 and the radius 50*0.9-2.5 = 42.5.
        canvas.drawCircle(cx, cy, max * (0.8f + 0.2f * volume) - stroke / 2f, paint);
    }
}
