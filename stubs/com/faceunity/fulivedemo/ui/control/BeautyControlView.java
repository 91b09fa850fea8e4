// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): the demo's beauty control panel.
// It holds the renderer the dialog hands over; the stand-in shows no controls.
package com.faceunity.fulivedemo.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.FURenderer;

public class BeautyControlView extends FrameLayout {
    private FURenderer renderer;

    public BeautyControlView(Context context) {
        super(context);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFaceBeautyManager(FURenderer renderer) {
        this.renderer = renderer;
    }
}
