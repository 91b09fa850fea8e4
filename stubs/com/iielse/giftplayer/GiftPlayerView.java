// Stand-in for GiftPlayer (com.iielse.giftplayer, alpha-video gift player; not served): the player view.
// It plays no video: once a file is set it reports, on the main thread, start and end at once, or
// an error when the file does not exist. Listeners set right after setVideoFromSD are called.
package com.iielse.giftplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

public class GiftPlayerView extends FrameLayout {
    /** Player options. */
    public static class Options {
        /** Where the alpha channel sits in the video frame. */
        public enum AlphaMode {
            LeftAlphaRightColor,
            LeftColorRightAlpha,
            TopAlphaBottomColor,
            TopColorBottomAlpha
        }
    }

    public interface OnVideoStartedListener {
        void onVideoStarted();
    }

    public interface OnVideoEndedListener {
        void onVideoEnded();
    }

    public interface OnErrorListener {
        boolean onError(GiftPlayerView view, int what, int extra);
    }

    private int scaleType;
    private Options.AlphaMode alphaMode = Options.AlphaMode.LeftAlphaRightColor;
    private String videoPath;
    private OnVideoStartedListener startedListener;
    private OnVideoEndedListener endedListener;
    private OnErrorListener errorListener;

    public GiftPlayerView(Context context) {
        super(context);
    }

    public GiftPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setAlphaMode(Options.AlphaMode alphaMode) {
        this.alphaMode = alphaMode;
    }

    public void setVideoFromSD(String path) {
        videoPath = path;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!path.equals(videoPath)) return;
            if (!new File(path).isFile()) {
                if (errorListener != null) errorListener.onError(this, 1, -1004);
                return;
            }
            if (startedListener != null) startedListener.onVideoStarted();
            if (endedListener != null) endedListener.onVideoEnded();
        });
    }

    public void setOnVideoStartedListener(OnVideoStartedListener listener) {
        startedListener = listener;
    }

    public void setOnVideoEndedListener(OnVideoEndedListener listener) {
        endedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }
}
