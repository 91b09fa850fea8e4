// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): the demo's muxer wrapper.
// It drives its encoders through prepare/start/stop; the stand-in writes no file.
package com.faceunity.fulivedemo.utils.encoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaMuxerWrapper {
    private final String outputPath;
    private final List<MediaEncoder> encoders = new ArrayList<>();

    public MediaMuxerWrapper(String outputPath) throws IOException {
        // Only keeps the path. The demo wrapper opens an Android MediaMuxer on it here, which is
        // what can throw.
        this.outputPath = outputPath;
    }

    void addEncoder(MediaEncoder encoder) {
        encoders.add(encoder);
    }

    public void prepare() throws IOException {
        for (MediaEncoder e : encoders) e.prepare();
    }

    public void startRecording() {
        for (MediaEncoder e : encoders) e.startRecording();
    }

    public void stopRecording() {
        for (MediaEncoder e : encoders) e.stopRecording();
    }
}
