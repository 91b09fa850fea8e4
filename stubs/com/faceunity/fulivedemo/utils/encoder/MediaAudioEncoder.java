// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): the demo's audio encoder (records nothing).
package com.faceunity.fulivedemo.utils.encoder;

public class MediaAudioEncoder extends MediaEncoder {
    public MediaAudioEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        super(muxer, listener);
    }
}
