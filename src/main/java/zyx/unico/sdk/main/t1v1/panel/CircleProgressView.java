/*
 * Draws a circular progress indicator: a full track circle in one color, with an arc in a second
 * color on top that grows clockwise from 12 o'clock as progress rises. Colors, stroke ratio and
 * initial progress come from XML attributes. The geometry is computed once, on the first layout,
 * from the view's width. Once progress reaches 360 degrees, each draw advances currentX by step
 * and moves offsetY up, then down, redrawing until currentX passes endX. It then posts
 * restartAnimation after 1500 ms.
 */
package zyx.unico.sdk.main.t1v1.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import zyx.unico.sdk.R;

public class CircleProgressView extends View {
    public interface ProgressListener {}
    public Paint paint;
    public RectF arcBounds;
    public float radius;
    public float strokeWidth;
    public float strokeRatio; // 线宽占控件宽度的比例
    public int trackColor;
    public int progressColor;
    public float sweepAngle; // 当前进度角度（0-360）
    public int centerY;
    public int offsetY;
    public int startX;
    public int splitX;
    public int endX;
    /**
     * Runs from startX to endX in step-pixel increments while progress is full. offsetY increases
     * before splitX and decreases after it.
     */
    public int currentX;
    public int step = 3;

    public CircleProgressView(Context context) {
        super(context);
        initAttributes(null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画底部轨道
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(trackColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);

        // 画进度
        paint.setColor(progressColor);
        // A start of -90 degrees is the top of the circle, and a positive sweep runs clockwise.
        // With useCenter false, only the stroked arc is drawn, with no pie wedge.
        canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);
        // Below full progress, drawing stops here, so the stepping only runs at 360 degrees.
        if(sweepAngle < 360) return;
        // Example with width 300 and strokeWidth 20: heartWidth is 126, startX is 87, endX is 213
        // and splitX is 136. At step 3, that takes 42 frames.
        if(currentX < endX){
            currentX += step;
            if(currentX < splitX){
                // 上升阶段
                offsetY += step;
            }else{
                // 下降阶段
                offsetY -= step;
            }
            invalidate(); // 每次递进 step 个像素
        }else{
            postDelayed(this::restartAnimation, 1500);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The zero-radius check makes this run only on the first layout, so a later size change
        // keeps the old geometry.
        if (radius == 0) {
            int size = getWidth();
            strokeWidth = strokeRatio * size; // 线宽按宽度比例计算
            // The stroke is centered on the path, so subtracting the full stroke width keeps the
            // ring inside the view. For the same reason, arcBounds is inset by half the stroke.
            radius = (size - strokeWidth) / 2f;
            arcBounds = new RectF(strokeWidth / 2f, strokeWidth / 2f, size - strokeWidth / 2f, size - strokeWidth / 2f);

            int heartWidth = (int) ((getWidth() - strokeWidth) * 0.45);    // 45%
            int heartHeight = (int) ((getHeight() - strokeWidth) * 0.32);  // 32%
            startX = (getWidth() - heartWidth) / 2;
            currentX = startX;
            offsetY = centerY = getHeight() / 2;
            splitX = (int) (startX + heartWidth * 0.39); // 横向对齐点 P
            endX = getWidth() - (getWidth() - heartWidth) / 2;

            int startY = (getHeight() - heartHeight) / 2;
        }
    }

    /**
     * 设置进度（0.0 ~ 1.0）
     */
    public void setProgress(float progress) {
        // Out-of-range input is pinned; for example, 1.5 becomes 1, giving a sweep of 360.
        progress = Math.max(0, Math.min(1, progress)); // clamp between 0 and 1
        sweepAngle = progress * 360f;
        if(sweepAngle >= 360){ sweepAngle = 360; }
        invalidate(); // 通知重绘
    }

    /**
     * 获取当前进度（0.0 ~ 1.0）
     */
    public float getProgress() {
        return sweepAngle / 360f;
    }

    /**
     * 解析自定义属性
     */
    public final void initAttributes(AttributeSet attrs) {
        trackColor = 0xFF787878; // 默认灰色轨道
        progressColor = 0xFFFB5475; // 默认进度颜色
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
            // The attributes are read by their index in the styleable array. A missing attribute
            // keeps the defaults set above.
            trackColor = typedArray.getColor(0, trackColor);
            progressColor = typedArray.getColor(1, progressColor);
            strokeRatio = typedArray.getFloat(4, 0.0667f);
            float progress = typedArray.getFloat(3, 0);
            setProgress(progress);
            // The array is recycled only after every read, because it must not be used once
            // recycled.
            typedArray.recycle();
        }
    }

    public void setOnProgressListener(ProgressListener onProgressListener) {

    }

    private void restartAnimation(){

    }
}
