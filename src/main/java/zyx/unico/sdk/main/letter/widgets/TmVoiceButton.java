/*
 * Draws a centred rounded background that widens slowly, holding either a text label or a row of
 * 21 animated bars driven by a volume value. All animation runs through one Handler. updateVolume
 * posts a volume message, which either restarts the bouncing bars (what 1, every 16 ms) or, below
 * 30, starts a release sweep (what 4, every 100 ms). Separately, what 2 grows the background every
 * 500 ms. Each tick changes the bar rects or bgWidth and calls invalidate, and onDraw repaints
 * from that shared state; detaching clears every pending message.
 */
package zyx.unico.sdk.main.letter.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TmVoiceButton extends View {
    private static final int BAR_SPACING = 20;
    private final List<WaveBar> bars = new ArrayList();  // 存储所有波形条对象
    /**
     * Release-sweep pattern: seven neighbouring bars take these heights, from the sweep index
     * rightward, and every other bar falls back to 10.
     */
    private static final int[] barHeights = {15, 20, 25, 30, 25, 20, 15};
    private final int defaultBarHeight = 10;
    private final int minBarHeight = 10;
    /**
     * Divided by each bar's level, so a level-1.0 bar gets a 400 ms period and a level-0.2 bar
     * gets 2000 ms.
     */
    private final int cycleDuration = 400; // 条的周期（控制速度）

    private Paint barPaint;
    private Paint backgroundPaint;
    private final Interpolator interpolator = new BounceInterpolator();
    private final float startRatio = .61f;//背景初始宽度占控件宽度的比例
    private final float maxRatio = .8f;//背景最大宽度占控件宽度的比例
    /**
     * Share of the view width covered by the background; what 2 raises it from 0.61 until it
     * reaches maxRatio.
     */
    private float progress = .61f;
    private int cornerRadius = 15;
    private int bgWidth = 0;
    /** 文字画笔 */
    private Paint textPaint;
    private final Rect textBounds = new Rect();
    private final String cancelColor = "#F85050";
    private final String normalColor = "#FF8CE7E7";

    public TmVoiceButton(Context context) {
        this(context, null);
    }

    public TmVoiceButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        barPaint = new Paint();
        barPaint.setColor(Color.parseColor("#3B7B7B"));
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeJoin(Paint.Join.ROUND);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#FF8CE7E7"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeJoin(Paint.Join.ROUND);
        backgroundPaint.setAntiAlias(true);
        this.cornerRadius = dpToPx(context, cornerRadius);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setTextSize(dpToPx(context, 14));
        textPaint.setAntiAlias(true);

        // levels is declared further down, but field initializers run before this body, so the
        // array is already filled here.
        initBars();  // 初始化所有条的状态和位置

        handler = new WaveHandler();
    }

    private WaveHandler handler;
    @SuppressLint("HandlerLeak")
    private class WaveHandler extends Handler {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            switch (msg.what){
                case 1:
                    //波形条按各自周期弹跳
                    for (WaveBar bar : bars) {
                        // Each tick counts as 16 ms, so a 400 ms bar advances its phase by 0.04
                        // and reaches 1.0 after 25 ticks.
                        float step = 16.0f / bar.period;
                        float next = bar.phase + step;
                        float fraction = interpolator.getInterpolation(next);
                        boolean ascending = bar.ascending;
                        // While ascending is set the bounce curve is inverted, so the height falls
                        // from the peak; when the phase passes 1.0 the direction flips and the
                        // phase restarts at 0.
                        if (ascending) {
                            fraction = 1.0f - fraction;
                        }
                        int h = (int) (fraction * bar.maxHeight);
                        if (next >= 1.0f) {
                            bar.ascending = !ascending;
                            bar.phase = 0;
                        } else {
                            bar.phase = next;
                        }
                        // Heights below 10 px are raised to 10 so a bar never vanishes; the rect
                        // is centred on y 0, so 24 gives top -12 and bottom 12.
                        int clamped = Math.max(h, minBarHeight);
                        bar.rect.top = -clamped * 1.0f / 2;
                        bar.rect.bottom = clamped * 1.0f / 2;
                        bar.height = clamped;
                    }
                    invalidate();
                    // Dropping any queued tick before posting the next keeps a single 16 ms loop
                    // when several callers send what 1.
                    removeMessages(1);
                    sendEmptyMessageDelayed(1, 16);
                    break;
                case 4://正在释放，一步步减少到底
                    // A loud volume clears finishing, so a sweep tick still in the queue stops
                    // here instead of overriding the bounce.
                    if(!finishing)return;
                    removeMessages(1);
                    //针对释放按钮后，波形条的显示
                    for(int i = 0;i<bars.size();i++){
                        WaveBar bar = bars.get(i);
                        // index is the bar's offset from the sweep start: with currentIndex 19,
                        // bar 19 gets 15, bar 20 gets 20 and the rest get 10. Integer halving
                        // makes a 15 px bar span -7 to 7.
                        int index = i-currentIndex;
                        if(index>=0&&index<barHeights.length){
                            bar.height = barHeights[index];
                        }else{
                            bar.height = 10;
                        }
                        bar.rect.top = -bar.height/2;
                        bar.rect.bottom = bar.height /2;
                    }
                    currentIndex--;
                    // At -7 the whole pattern has left the row on the left, so the sweep restarts
                    // from the last bar.
                    if(currentIndex==-barHeights.length){
                        //release完毕 再从最后一条开始
                        currentIndex = bars.size()-1;
                    }
                    invalidate();
                    removeMessages(4);
                    sendEmptyMessageDelayed(4,100);
                    break;
                case 2://正在展开
                    // Grows by 0.002 every 500 ms; going from 0.61 to 0.8 takes 95 steps, about 47
                    // seconds, and then the chain stops posting.
                    if(progress<maxRatio){
                        progress+=0.002f;
                        bgWidth = (int)(getWidth()*progress);
                        invalidate();
                        handler.sendEmptyMessageDelayed(2,500);
                    }
                    break;
                case 3:
                    //刷新波形图封顶值
                    int volume = (int)msg.obj;
                    // Volumes under 30 start the sweep once and are ignored while finishing is
                    // set. Louder volumes set each peak to level times volume (level 0.5 at 60
                    // gives 30) and restart bouncing from phase 0 with rising height.
                    if(volume<30){
                        //音量过低时播放释放动画
                        if(!finishing){
                            finishing = true;
                            currentIndex = bars.size()-1;
                            sendEmptyMessage(4);
                        }
                    }else{
                        finishing = false;
                        removeMessages(4);
                        for (WaveBar bar : bars) {
                            bar.phase = 0;
                            bar.ascending = false;
                            bar.maxHeight = (int) (bar.scale * volume);
                        }
                        sendEmptyMessage(1);
                    }
                    break;
                 default:
                     break;
            }
        }
    }
    private static final int sWhat = 1;
    /**
     * The first call also starts the background expansion, clearing any queued what 2 so only one
     * expansion chain runs.
     */
    public void updateVolume(int value){
        Message message = Message.obtain();
        message.obj = value;
        message.what = 3;
        handler.sendMessage(message);
        if(needStart){
            handler.removeMessages(2);
            handler.sendEmptyMessage(2);
            needStart = false;
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        canvas.save();
        // With the origin at the view centre, the background spans plus or minus bgWidth/2 and the
        // full height.
        canvas.translate(getWidth()/2,getHeight()/2);
        canvas.drawRoundRect(-bgWidth/2, -getHeight()/2, bgWidth/2, getHeight()/2,cornerRadius,cornerRadius, backgroundPaint);
        if(hasContent){
            // Centred horizontally by measured width; a baseline at half the text height puts it
            // near the vertical centre.
            canvas.drawText(content, -textBounds.width()/2, textBounds.height()/2, textPaint);
        }else{
            // Shifts left by (21-1)/2*20 = 200 px so the middle bar sits at the centre; bars are
            // 10 px wide on a 20 px pitch.
            canvas.translate(-1.0f * (bars.size() - 1) / 2 * BAR_SPACING, 0);
            for (WaveBar bar : bars) {
                canvas.drawRoundRect(bar.rect, 5, 5, barPaint);
                canvas.translate(BAR_SPACING, 0);
            }
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bgWidth = (int) (w*progress);
        handler.sendEmptyMessage(sWhat);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On reattach this resumes whichever bar animation was active, and restarts the expansion
        // only if updateVolume already began it.
        if (finishing) {
            handler.sendEmptyMessage(4);
        } else if (getWidth() > 0) {
            handler.sendEmptyMessage(sWhat);
        }
        if (!needStart) {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private static class WaveBar {
        int maxHeight;
        int height;
        RectF rect;
        boolean ascending = true;
        float scale = 1f; // 当前条的初始缩放
        float phase = 0; // 当前周期动画所处的阶段
        int period = 0; // 当前动画周期（和速度相关）
    }

    private void initBars() {
        bars.clear();
        for (float level : levels) {
            // The peak is 20 px times the level, so level 0.5 gives 10 and level 0.2 gives 4. The
            // rect starts at the full peak while height gets a random value below it.
            int h = (int)(defaultBarHeight* 2 * level);
            RectF rect = new RectF(-5f, -h / 2, 5f, h / 2);

            WaveBar bar = new WaveBar();
            bar.maxHeight = h;
            bar.rect = rect;
            bar.height = new Random().nextInt(h);
            bar.scale = level;
            bar.period = (int) ((1.0f / level) * cycleDuration); // 比例越低周期越长
            bars.add(bar);
        }
    }
    private float[] levels = new float[] { // 每条波形的初始缩放因子
            0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f,
            0.5f, 0.3f, 0.5f, 0.8f, 1.0f, 0.8f, 0.5f, 0.3f, 0.5f,
            0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f
    };
    private boolean hasContent = false;
    private String content = null;
    private boolean needStart = true;//是否需要开始背景展开动画
    private int currentIndex = 0;
    private boolean finishing = false;
    /**
     * The colour change shows on the next redraw.
     */
    public void setCancel(boolean show){
        if(show){
            backgroundPaint.setColor(Color.parseColor(cancelColor));
        }else{
            backgroundPaint.setColor(Color.parseColor(normalColor));
        }
    }
    public void setContent(String content){
        // Null or empty text brings the bars back; bounds are measured only for non-null text and
        // onDraw uses them for centring.
        this.hasContent = !TextUtils.isEmpty(content);
        this.content = content;
        if (content != null) {
            textPaint.getTextBounds(content,0,content.length(),textBounds);
        }
    }
}
