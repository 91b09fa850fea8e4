// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): the beauty renderer.
// It keeps the beauty settings it is given and passes every frame through unchanged; it tracks no
// faces, so the tracked-face count stays 0.
package com.faceunity;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FURenderer {
    private static Context appContext;

    /** Global set-up after the native libraries are loaded; keeps the application context. */
    public static void initFURenderer(Context context) {
        // Only keeps the application context. The real initFURenderer also sets up the native SDK
        // with its authentication data.
        appContext = context.getApplicationContext();
    }

    private final Context context;
    private final int maxFaces;
    private final int inputTextureType;
    private final int externalInputType;
    private int inputImageOrientation;
    private int cameraId;
    private boolean surfaceCreated;
    private boolean beautificationOn = true;
    private final Map<String, Float> params = new HashMap<>();
    private String filterName = "origin";

    private FURenderer(Builder b) {
        context = b.context;
        maxFaces = b.maxFaces;
        inputTextureType = b.inputTextureType;
        externalInputType = b.externalInputType;
        inputImageOrientation = b.inputImageOrientation;
    }

    public void onSurfaceCreated() {
        // Only sets a flag. The real renderer creates its effect items on the GL thread here, so
        // no beauty item ever exists in this stub.
        surfaceCreated = true;
    }

    public void onSurfaceDestroyed() {
        surfaceCreated = false;
    }

    /** Returns the texture to show: the input texture, unchanged. */
    public int onDrawFrame(int texId, int width, int height) {
        return texId;
    }

    /** NV21 + texture input: the image bytes are copied to the output buffer unchanged. */
    public int onDrawFrame(byte[] img, int texId, int width, int height, byte[] readBackImg, int readBackW, int readBackH) {
        if (img != null && readBackImg != null) {
            System.arraycopy(img, 0, readBackImg, 0, Math.min(img.length, readBackImg.length));
        }
        return texId;
    }

    public int getTrackedFaceCount() {
        return 0;
    }

    public void setBeautificationOn(boolean isOn) {
        beautificationOn = isOn;
    }

    public void onCameraChange(int cameraType, int inputImageOrientation) {
        this.cameraId = cameraType;
        this.inputImageOrientation = inputImageOrientation;
    }

    private void put(String key, float value) {
        params.put(key, value);
    }

    /**
     * Each level only goes into params, which nothing here reads. The real renderer applies it to
     * its beauty item through faceunity.fuItemSetParam on the next frame.
     */
    public void onBlurLevelSelected(float level) { put("blur_level", level); }
    public void onColorLevelSelected(float level) { put("color_level", level); }
    public void onRedLevelSelected(float level) { put("red_level", level); }
    public void onEyeBrightSelected(float level) { put("eye_bright", level); }
    public void onToothWhitenSelected(float level) { put("tooth_whiten", level); }
    public void onEyeEnlargeSelected(float level) { put("eye_enlarging", level); }
    public void onCheekThinningSelected(float level) { put("cheek_thinning", level); }
    public void onCheekNarrowSelected(float level) { put("cheek_narrow", level); }
    public void onCheekVSelected(float level) { put("cheek_v", level); }
    public void onCheekSmallSelected(float level) { put("cheek_small", level); }
    public void onIntensityChinSelected(float level) { put("intensity_chin", level); }
    public void onIntensityForeheadSelected(float level) { put("intensity_forehead", level); }
    public void onIntensityNoseSelected(float level) { put("intensity_nose", level); }
    public void onIntensityMouthSelected(float level) { put("intensity_mouth", level); }
    public void setRemovePouchStrength(float strength) { put("remove_pouch_strength", strength); }
    public void setRemoveNasolabialFoldsStrength(float strength) { put("remove_nasolabial_folds_strength", strength); }
    public void setCanthusIntensity(float intensity) { put("intensity_canthus", intensity); }
    public void setEyeSpaceIntensity(float intensity) { put("intensity_eye_space", intensity); }
    public void setEyeRotateIntensity(float intensity) { put("intensity_eye_rotate", intensity); }
    public void setLongNoseIntensity(float intensity) { put("intensity_long_nose", intensity); }
    public void setPhiltrumIntensity(float intensity) { put("intensity_philtrum", intensity); }
    public void setSmileIntensity(float intensity) { put("intensity_smile", intensity); }
    public void onFilterNameSelected(String name) { filterName = name; }
    public void onFilterLevelSelected(float level) { put("filter_level", level); }

    public static class Builder {
        private final Context context;
        private int maxFaces = 1;
        private int inputTextureType;
        private int externalInputType;
        private int inputImageOrientation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder maxFaces(int maxFaces) {
            this.maxFaces = maxFaces;
            return this;
        }

        public Builder inputTextureType(int type) {
            this.inputTextureType = type;
            return this;
        }

        public Builder setExternalInputType(int type) {
            this.externalInputType = type;
            return this;
        }

        public Builder inputImageOrientation(int orientation) {
            this.inputImageOrientation = orientation;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }
}
