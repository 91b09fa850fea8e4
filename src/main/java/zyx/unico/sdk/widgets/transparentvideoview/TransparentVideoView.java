/*
 * Plays one video at a time onto a non-opaque TextureView and runs a one-shot end callback. play
 * records the source, and playback starts at once if the Surface already exists; otherwise
 * onSurfaceTextureAvailable starts it, so a play issued before the texture exists is deferred
 * rather than lost. Completion, playback errors and exceptions during setup all go through finish,
 * which clears state before it runs the callback. When the texture is destroyed, playback stops
 * and the Surface is released.
 */
package zyx.unico.sdk.widgets.transparentvideoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * A see-through surface that plays one gift video over the screen and reports when it ends.
 */
public class TransparentVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer player;
    private Surface surface;
    private String pendingSource;
    private Runnable onEnd;

    public TransparentVideoView(Context context) {
        this(context, null);
    }

    public TransparentVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setOpaque(false) lets whatever lies under the view show through wherever the texture is
        // not opaque.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    /** Plays source (a local path or URL) once; onEnd runs when it finishes or fails. */
    public void play(String source, Runnable onEnd) {
        // Stopping first releases any earlier player and drops its callback, so the old video's
        // end never fires for the new one.
        stop();
        this.onEnd = onEnd;
        pendingSource = source;
        if (surface != null) start();
    }

    private void start() {
        String source = pendingSource;
        pendingSource = null;
        player = new MediaPlayer();
        try {
            player.setSurface(surface);
            player.setDataSource(source);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> finish());
            player.setOnErrorListener((mp, what, extra) -> {
                finish();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, and finish runs once.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            finish();
        }
    }

    private void finish() {
        // The callback is captured before stop, because stop nulls onEnd. It runs after cleanup,
        // so it can call play again without its new callback being cleared.
        Runnable end = onEnd;
        stop();
        if (end != null) end.run();
    }

    public void stop() {
        onEnd = null;
        pendingSource = null;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (pendingSource != null) start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        stop();
        if (surface != null) surface.release();
        surface = null;
        // Returning true tells the TextureView that the SurfaceTexture may be released now.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
