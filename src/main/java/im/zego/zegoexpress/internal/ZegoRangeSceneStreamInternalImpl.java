/*
 * Implements the stream side of a range scene by forwarding each call to
 * ZegoRangeSceneStreamJniAPI with the native handle fixed at construction. setEventHandler instead
 * stores the listener in the shared ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler entry
 * for that handle, where ZegoRangeSceneJniCallback reads it to deliver camera, mic, speaker and
 * stream-state updates.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.ZegoRangeSceneStream;
import im.zego.zegoexpress.callback.IZegoRangeSceneStreamEventHandler;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;

import java.util.Map;

public class ZegoRangeSceneStreamInternalImpl extends ZegoRangeSceneStream {
    private int rangeSceneHandle;

    public ZegoRangeSceneStreamInternalImpl(int rangeScenenHandle) {
        rangeSceneHandle = rangeScenenHandle;
    }

    /**
     * Returns false and stores nothing when no entry carries this handle, so the scene's entry
     * must exist first. Passing null clears the listener, and those events are then dropped.
     */
    @Override
    public boolean setEventHandler(IZegoRangeSceneStreamEventHandler eventHandler) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                rangeSceneToEventHandlerItem.getValue().rangeSceneStreamEventHandler = eventHandler;
                return true;
            }
        }
        return false;
    }

    /**
     * A null canvas still reaches native code as a null view with ASPECT_FILL and background 0. A
     * canvas without a viewMode also falls back to ASPECT_FILL but keeps its view and
     * backgroundColor.
     */
    @Override
    public int updatePlayingCanvas(String streamID, ZegoCanvas canvas) {
        if (null == canvas) {
            return ZegoRangeSceneStreamJniAPI.updatePlayingCanvas(rangeSceneHandle, streamID, null, ZegoViewMode.ASPECT_FILL.value(), 0);
        } else if (null == canvas.viewMode) {
            return ZegoRangeSceneStreamJniAPI.updatePlayingCanvas(rangeSceneHandle, streamID, canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor);
        } else {
            return ZegoRangeSceneStreamJniAPI.updatePlayingCanvas(rangeSceneHandle, streamID, canvas.view, canvas.viewMode.value(), canvas.backgroundColor);
        }
    }

    @Override
    public int enableRangeSpatializer(boolean enable) {
        return ZegoRangeSceneStreamJniAPI.enableRangeSpatializer(rangeSceneHandle, enable);
    }

    @Override
    public int mutePlayAudio(String userID, boolean mute) {
        return ZegoRangeSceneStreamJniAPI.mutePlayAudio(rangeSceneHandle, userID, mute);
    }

    @Override
    public int mutePlayVideo(String userID, boolean mute) {
        return ZegoRangeSceneStreamJniAPI.mutePlayVideo(rangeSceneHandle, userID, mute);
    }

    @Override
    public int setReciveRange(float range) {
        return ZegoRangeSceneStreamJniAPI.setReciveRange(rangeSceneHandle, range);
    }
}
