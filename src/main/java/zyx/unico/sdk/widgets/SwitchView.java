/*
 * Draws a pill-shaped on/off switch. Clicks go straight to setOn, or to the listener when one is
 * set, and the listener decides the new state. The state changes only through setOn, and only a
 * real change redraws.
 */
package zyx.unico.sdk.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A click does not flip it by itself: it asks the listener (toggleToOn /
 * toggleToOff), which sets the state with setOn or toggleSwitch once the change is accepted.
 */
public class SwitchView extends View {
    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a listener the click flips the state at once; with one, the state stays as it is
        // until the listener calls setOn or toggleSwitch.
        setOnClickListener(v -> {
            if (listener == null) {
                setOn(!on);
            } else if (on) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        // Setting the current state again is a no-op and skips the redraw.
        if (this.on == on) return;
        this.on = on;
        invalidate();
    }

    public void toggleSwitch(boolean on) {
        setOn(on);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the track's ends are half circles; the knob radius r - h/10 is
        // 0.4h (20 px for h = 50), centred r from the left edge when off and r from the right edge
        // when on.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(on ? Color.parseColor("#FF4D7D") : Color.parseColor("#DDDDDD"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        float cx = on ? w - r : r;
        canvas.drawCircle(cx, r, r - h / 10f, paint);
    }
}
