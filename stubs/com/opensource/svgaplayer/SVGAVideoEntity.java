// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer; not served). Animations load nothing and end at once: a decoded animation, here with no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;
    private final int frames;

    public SVGAVideoEntity(String source, int frames) {
        this.source = source;
        this.frames = frames;
    }

}
