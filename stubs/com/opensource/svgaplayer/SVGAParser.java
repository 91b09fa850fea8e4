// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer; not served). Animations load nothing and end at once: the decoder.
// Nothing is downloaded: a URL is answered, on the main thread, with an animation of no frames.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final SVGAParser shared = new SVGAParser();
    private Context context;

    public static SVGAParser shareParser() {
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        // Never calls onError; SVGAPlayer-Android calls it when download or parsing fails.
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new SVGAVideoEntity(url.toString(), 0)));
    }
}
