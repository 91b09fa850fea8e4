// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): the demo's camera renderer for a GLSurfaceView.
// It reports surface and camera changes to its listener; the stand-in opens no camera, so no
// frames reach onDrawFrame and nothing is drawn.
package com.faceunity.fulivedemo.renderer;

import android.app.Activity;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.faceunity.fulivedemo.utils.CameraUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Camera1Renderer implements GLSurfaceView.Renderer {
    private final Activity activity;
    private final GLSurfaceView glSurfaceView;
    private final OnRendererStatusListener listener;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private boolean surfaceCreated;

    public Camera1Renderer(Activity activity, GLSurfaceView glSurfaceView, OnRendererStatusListener listener) {
        this.activity = activity;
        this.glSurfaceView = glSurfaceView;
        this.listener = listener;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceCreated = true;
        listener.onSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        listener.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    public void onResume() {
        glSurfaceView.onResume();
    }

    public void onPause() {
        glSurfaceView.onPause();
        if (surfaceCreated) {
            surfaceCreated = false;
            // Runs on the caller's thread after the GL view has paused. The demo renderer queues
            // onSurfaceDestroy onto the GL thread and waits for it.
            listener.onSurfaceDestroy();
        }
    }

    public void switchCamera() {
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        listener.onCameraChanged(cameraFacing, CameraUtils.getCameraOrientation(cameraFacing));
    }
}
