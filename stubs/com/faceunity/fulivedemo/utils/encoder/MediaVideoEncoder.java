// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): the demo's video encoder (encodes nothing).
package com.faceunity.fulivedemo.utils.encoder;

import android.opengl.EGLContext;

public class MediaVideoEncoder extends MediaEncoder {
    protected final int width;
    protected final int height;
    private EGLContext sharedContext;
    private int frames;

    public MediaVideoEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, int width, int height) {
        super(muxer, listener);
        this.width = width;
        this.height = height;
    }

    protected int calcBitRate() {
        return (int) (0.25f * 25 * width * height);
    }

    public void setEglContext(EGLContext sharedContext) {
        this.sharedContext = sharedContext;
    }

    /** Counts a frame offered while recording. */
    public boolean frameAvailableSoon(int texId, float[] texMatrix, float[] mvpMatrix) {
        if (!capturing) return false;
        // Only counted. The demo encoder draws the texture into its codec's input surface here.
        frames++;
        return true;
    }
}
