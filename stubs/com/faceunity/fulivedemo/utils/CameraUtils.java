// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): camera helpers of the demo.
package com.faceunity.fulivedemo.utils;

import android.hardware.Camera;

public class CameraUtils {
    /** The sensor orientation of the first camera facing that way, or 0 when there is none. */
    public static int getCameraOrientation(int cameraFacing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == cameraFacing) return info.orientation;
        }
        return 0;
    }
}
