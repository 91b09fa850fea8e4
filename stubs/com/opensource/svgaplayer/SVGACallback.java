// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer; not served). Animations load nothing and end at once: playback callback.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    default void onRepeat() {
    }

    void onStep(int frame, double percentage);
}
