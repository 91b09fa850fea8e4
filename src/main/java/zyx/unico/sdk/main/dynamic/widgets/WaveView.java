/*
 * Draws an animated ripple: filled rings that grow each frame from a solid center circle out to
 * half the view's smaller side, fading as they widen, with an optional bitmap drawn on top.
 * Attributes supply the color, the ring count and the bitmap. onSizeChanged turns the view size
 * into the center, the radius bounds and the starting ring spacing. Each onDraw moves the rings
 * outward and, while running is true, schedules the next frame. initPaint must run after
 * initAttributes because it colors the paint from waveColor and sizes radii from waveCount.
 */
package zyx.unico.sdk.main.dynamic.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import zyx.unico.sdk.R.styleable;

public class WaveView extends View {

    /**
     * Read at the end of every drawWaves; once false, the current frame still draws but no further
     * frame is scheduled.
     */
    public boolean running = true;//是否运行

    public Paint paint;
    public Bitmap bitmap;
    public int centerX;//圆中心坐标
    public int centerY;
    public float maxRadius;//最大圆半径
    public float minRadius;//中心实心圆半径
    public float[] radii;//存储多个圆的半径
    public int waveColor;//水波纹颜色
    public int waveCount;//水波纹数量
    public int bitmapWidth;//图片的宽高
    public int bitmapHeight;

    public interface OnCenterWaveClickListener{}

    public void setOnCenterWaveClickListener(OnCenterWaveClickListener onCenterWaveClickListener) {
    }

    public WaveView(Context context) {
        // Passing null attrs makes every attribute lookup fall back to its default, which is red
        // and 4 rings.
        this(context, null);
    }

    /**
     * Attribute 0 should be a BitmapDrawable. Otherwise bitmap stays null and no center bitmap
     * is drawn.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable.WaveView);
        try {
            waveColor = typedArray.getColor(1, Color.RED);
            waveCount = typedArray.getInt(2, 4);
            // The bitmap is read last, so if the drawable is missing or not a BitmapDrawable and
            // this line throws, waveColor and waveCount have already been read.
            bitmap = ((BitmapDrawable)typedArray.getDrawable(0)).getBitmap();
        } catch (Exception e) { } finally {
            typedArray.recycle();
        }
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaint();
    }

    /**
     * 初始化画笔
     */
    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.FILL);
        // One slot per ring; every radius stays 0 until onSizeChanged spaces them out.
        radii = new float[waveCount];
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Call order sets the layering: rings first, then the solid circle over their inner part,
        // then the bitmap on top.
        drawWaves(canvas);
        drawCenterCircle(canvas);
        drawCenterBitmap(canvas);
    }

    /**
     * 绘制动画图中心的图片
     *
     * @param canvas 画布
     */
    public final void drawCenterBitmap(Canvas canvas) {
        paint.setAlpha(255);
        // Top-left corner that centers the bitmap; for example, center (150,150) with a 60x40
        // bitmap gives (120,130).
        int dx = centerX - bitmapWidth / 2;
        int dy = centerY - bitmapHeight / 2;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, dx, dy, paint);
        }
    }

    /**
     * 绘制中心实心圆
     *
     * @param canvas 画布
     */
    public final void drawCenterCircle(Canvas canvas) {
        // The shared paint is used as drawWaves left it, so this circle takes the alpha of the
        // last ring drawn.
        canvas.drawCircle(centerX, centerY, minRadius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //未指定确切大小时使用默认的120dp
        if (widthMode == MeasureSpec.AT_MOST  || widthMode == MeasureSpec.UNSPECIFIED) {
            // An AT_MOST bound is ignored, so even a parent limit under 120dp is replaced by
            // exactly 120dp; EXACTLY specs pass through unchanged.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(dpToPx(120), MeasureSpec.EXACTLY);
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dpToPx(120), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 将dp转成px
     *
     * @param dp dp值
     * @return px值
     */
    public final int dpToPx(int dp) {
        // applyDimension multiplies by the display density and the cast truncates; for example,
        // 120dp at density 2.75 gives 330.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;//中心点
        centerY = h / 2;
        maxRadius = Math.min(w, h) / 2f;//取最小值，防止超出屏幕
        //设置图片的宽高属性
        bitmapWidth = bitmap != null ? bitmap.getWidth() : 0;
        bitmapHeight = bitmap != null ? bitmap.getHeight() : 0;
        //设置中心实心圆的半径
        minRadius = Math.max(bitmapWidth, bitmapHeight)*1.2f;
        //中间实心圆和最大圆之间分配n条波纹，n=waveCount
        for (int i = 0; i < waveCount; i++) {
            // Even spacing from minRadius toward maxRadius; for example, with max 150, min 48 and
            // 4 rings the radii are 48, 73.5, 99 and 124.5.
            radii[i] = minRadius + (maxRadius - minRadius) / waveCount * i;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            checkTouchDistance(event);
        }
        // Returning true consumes the whole gesture, so the later ACTION_UP is delivered to this
        // view.
        return true;
    }

    /**
     * 计算点击位置到圆心的距离（结果未被使用）
     *
     * @param event 触摸事件
     */
    public final void checkTouchDistance(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float dx = Math.abs(x - centerX);
        float dy = Math.abs(y - centerY);
        double distance = Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 绘制水波纹
     *
     * @param canvas 画布
     */
    public final void drawWaves(Canvas canvas) {
        for (int i = 0; i < waveCount; i++) {
            //设置透明度，每层圆环的颜色都不相同
            paint.setAlpha((int) (255 - radii[i] * 255 / maxRadius));
            canvas.drawCircle(centerX, centerY, radii[i], paint);
        }
        for (int i = 0; i < radii.length; i++) {
            // Each ring grows 4px per frame and wraps back to minRadius once it passes maxRadius,
            // so the rings keep their spacing while cycling outward.
            radii[i] += 4f;
            if (radii[i] > maxRadius) {
                radii[i] = minRadius;
            }
        }
        if (running) {
            // Each draw posts the next invalidate about 120ms later, roughly 8 frames a second;
            // the loop continues only while frames keep being drawn.
            postInvalidateDelayed(120);
        }
    }


}
