// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): the demo's recording encoder base.
// Encoders join their muxer when created and report prepared/stopped to their listener; the
// stand-in encodes no media.
package com.faceunity.fulivedemo.utils.encoder;

public abstract class MediaEncoder {
    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    protected final MediaMuxerWrapper muxer;
    protected final MediaEncoderListener listener;
    protected boolean capturing;

    MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
    }

    void prepare() {
        if (listener != null) listener.onPrepared(this);
    }

    void startRecording() {
        capturing = true;
    }

    void stopRecording() {
        if (!capturing) return;
        capturing = false;
        // Reported at once on the caller's thread. The demo encoder reports it from its own thread
        // when it releases.
        if (listener != null) listener.onStopped(this);
    }
}
