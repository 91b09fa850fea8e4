/*
 * Routes events and request results that native code reports by integer scene handle back to the
 * Java listeners of the matching ZegoRangeScene. Each static method scans the shared
 * ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler map for the entry whose rangeSceneHandle
 * equals the given handle, and passes that entry's ZegoRangeScene key to the listener. A scene
 * therefore receives nothing until its entry is in that map. Scene and user events go to the
 * entry's eventHandler, device and stream events go to its rangeSceneStreamEventHandler, and
 * one-shot request results go to a callback that is looked up by requestID in one of the entry's
 * per-request maps and removed there. When no entry matches, or the listener is null, the event is
 * dropped without error.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.callback.IZegoRangeSceneEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserCountCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserListInViewCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLoginSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLogoutSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneStreamEventHandler;
import im.zego.zegoexpress.constants.ZegoDeviceState;
import im.zego.zegoexpress.constants.ZegoSceneState;
import im.zego.zegoexpress.constants.ZegoStreamState;
import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoSceneConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.Map;

/**
 * All methods are static and hold no state of their own; everything they read or change lives in
 * the HandleAndHandler entries of the shared map.
 */
public class ZegoRangeSceneJniCallback {

    /**
     * Stops at the first entry whose handle matches. The break runs even when that entry's
     * eventHandler is null, so at most one scene receives the event even if two entries carried
     * the same handle. Every other method in this class follows the same lookup.
     */
    public static void onUserStatusUpdate(int rangeSceneHandle, String userID, ZegoPosition position, int status, byte[] data) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneEventHandler eventHandler = rangeSceneToEventHandlerItem.getValue().eventHandler;
                if (null != eventHandler) {
                    eventHandler.onUserStatusUpdate(rangeSceneToEventHandlerItem.getKey(), userID, position, status, data);
                }
                break;
            }
        }
    }

    /**
     * Delivers the full ZegoUser as it arrives from native code, while onLeaveView below receives
     * only the userID.
     */
    public static void onEnterView(int rangeSceneHandle, ZegoUser user, ZegoPosition position) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneEventHandler eventHandler = rangeSceneToEventHandlerItem.getValue().eventHandler;
                if (null != eventHandler) {
                    eventHandler.onEnterView(rangeSceneToEventHandlerItem.getKey(), user, position);
                }
                break;
            }
        }
    }

    public static void onLeaveView(int rangeSceneHandle, String userID) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneEventHandler eventHandler = rangeSceneToEventHandlerItem.getValue().eventHandler;
                if (null != eventHandler) {
                    eventHandler.onLeaveView(rangeSceneToEventHandlerItem.getKey(), userID);
                }
                break;
            }
        }
    }

    /**
     * The raw state arrives as an int and is converted before the handler search, while the error
     * code is passed through unchanged.
     */
    public static void onSceneStateUpdate(int rangeSceneHandle, int state, int error) {
        // Converts by ordinal, so native numbering must match the declaration order of
        // ZegoSceneState: 0 gives the first constant and 1 the second. An out-of-range value
        // throws ArrayIndexOutOfBoundsException here, before any lookup, even if no scene matches.
        ZegoSceneState zegoState = ZegoSceneState.values()[state];

        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneEventHandler eventHandler = rangeSceneToEventHandlerItem.getValue().eventHandler;
                if (null != eventHandler) {
                    eventHandler.onSceneStateUpdate(rangeSceneToEventHandlerItem.getKey(), zegoState, error);
                }
                break;
            }
        }
    }

    /**
     * Same routing as onUserStatusUpdate; commandType and the byte payload reach the handler
     * untouched, along with the sender's position.
     */
    public static void onUserCommandUpdate(int rangeSceneHandle, String userID, ZegoPosition position, int commandType, byte[] data) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneEventHandler eventHandler = rangeSceneToEventHandlerItem.getValue().eventHandler;
                if (null != eventHandler) {
                    eventHandler.onUserCommandUpdate(rangeSceneToEventHandlerItem.getKey(), userID, position, commandType, data);
                }
                break;
            }
        }
    }

    /**
     * Carries only a payload, with no sender or position, and goes to the same eventHandler as the
     * other scene events.
     */
    public static void onCustomCommandUpdate(int rangeSceneHandle, byte[] data) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneEventHandler eventHandler = rangeSceneToEventHandlerItem.getValue().eventHandler;
                if (null != eventHandler) {
                    eventHandler.onCustomCommandUpdate(rangeSceneToEventHandlerItem.getKey(), data);
                }
                break;
            }
        }
    }

    /**
     * Device updates go to the stream listener that
     * ZegoRangeSceneStreamInternalImpl.setEventHandler stores on the entry, not to eventHandler.
     */
    public static void onUserCameraUpdate(int rangeSceneHandle, String userID, int state) {
        // The ordinal conversion into ZegoDeviceState carries the same ordering rule and
        // out-of-range exception as in onSceneStateUpdate. The two methods below convert the same
        // way.
        ZegoDeviceState zegoState = ZegoDeviceState.values()[state];

        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneStreamEventHandler rangeSceneStreamEventHandler = rangeSceneToEventHandlerItem.getValue().rangeSceneStreamEventHandler;
                if (null != rangeSceneStreamEventHandler) {
                    rangeSceneStreamEventHandler.onUserCameraUpdate(rangeSceneToEventHandlerItem.getKey(), userID, zegoState);
                }
                break;
            }
        }
    }

    public static void onUserMicUpdate(int rangeSceneHandle, String userID, int state) {
        ZegoDeviceState zegoState = ZegoDeviceState.values()[state];

        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneStreamEventHandler rangeSceneStreamEventHandler = rangeSceneToEventHandlerItem.getValue().rangeSceneStreamEventHandler;
                if (null != rangeSceneStreamEventHandler) {
                    rangeSceneStreamEventHandler.onUserMicUpdate(rangeSceneToEventHandlerItem.getKey(), userID, zegoState);
                }
                break;
            }
        }
    }

    public static void onUserSpeakerUpdate(int rangeSceneHandle, String userID, int state) {
        ZegoDeviceState zegoState = ZegoDeviceState.values()[state];

        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneStreamEventHandler rangeSceneStreamEventHandler = rangeSceneToEventHandlerItem.getValue().rangeSceneStreamEventHandler;
                if (null != rangeSceneStreamEventHandler) {
                    rangeSceneStreamEventHandler.onUserSpeakerUpdate(rangeSceneToEventHandlerItem.getKey(), userID, zegoState);
                }
                break;
            }
        }
    }

    public static void onUserStreamStateUpdate(int rangeSceneHandle, String userID, String streamID, int state) {
        // Stream states also convert by ordinal, this time into ZegoStreamState, and throw before
        // the lookup when out of range.
        ZegoStreamState zegoState = ZegoStreamState.values()[state];

        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneStreamEventHandler rangeSceneStreamEventHandler = rangeSceneToEventHandlerItem.getValue().rangeSceneStreamEventHandler;
                if (null != rangeSceneStreamEventHandler) {
                    rangeSceneStreamEventHandler.onUserStreamStateUpdate(rangeSceneToEventHandlerItem.getKey(), userID, streamID, zegoState);
                }
                break;
            }
        }
    }

    /**
     * Request results are one-shot: the callback registered under requestID is taken out of the
     * entry's map and invoked once with the error code and count.
     */
    public static void onGetUserCountCallback(int rangeSceneHandle, int requestID, int error, int count) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                // The callback is read and then removed before the null check. A second result for
                // the same requestID therefore finds nothing and returns, so each registered
                // callback fires at most once.
                IZegoRangeSceneGetUserCountCallback callback = rangeSceneToEventHandlerItem.getValue().getUserCountCallbackHashMap.get(requestID);
                rangeSceneToEventHandlerItem.getValue().getUserCountCallbackHashMap.remove(requestID);
                if (null == callback) {
                    // Returning here ends the method just as break would, since nothing follows
                    // the loop.
                    return;
                }
                callback.onGetUserCountCallback(error, count);
                break;
            }
        }
    }

    /**
     * Looks up and removes the callback for requestID the same way as onGetUserCountCallback, then
     * hands over the user IDs as a list.
     */
    public static void onGetUserListInViewCallback(int rangeSceneHandle, int requestID, int error, String[] userIDs) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneGetUserListInViewCallback callback = rangeSceneToEventHandlerItem.getValue().getUserListInViewCallbackHashMap.get(requestID);
                rangeSceneToEventHandlerItem.getValue().getUserListInViewCallbackHashMap.remove(requestID);
                // The list is built before the callback check, and a null array gives an empty
                // list rather than null. For example, null becomes [] and {"a", "b"} becomes [a,
                // b].
                ArrayList<String> userIDList = new ArrayList<String>();
                if (null != userIDs) {
                    for (int i = 0; i < userIDs.length; i++) {
                        userIDList.add(userIDs[i]);
                    }
                }
                if (null == callback) {
                    return;
                }
                callback.onGetUserListInViewCallback(error, userIDList);
                break;
            }
        }
    }

    /**
     * The sceneInfo object from native code is passed to the callback as is, after the same
     * take-and-remove of the requestID entry.
     */
    public static void onLoginSceneCallback(int rangeSceneHandle, int requestID, int error, ZegoSceneConfig sceneInfo) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneLoginSceneCallback callback = rangeSceneToEventHandlerItem.getValue().loginSceneCallbackHashMap.get(requestID);
                rangeSceneToEventHandlerItem.getValue().loginSceneCallbackHashMap.remove(requestID);
                if (null == callback) {
                    return;
                }
                callback.onLoginSceneCallback(error, sceneInfo);
                break;
            }
        }
    }

    /**
     * Consumes the logout callback for requestID and passes only the error code.
     */
    public static void onLogoutSceneCallback(int rangeSceneHandle, int requestID, int errorCode) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneLogoutSceneCallback callback = rangeSceneToEventHandlerItem.getValue().logoutSceneCallbackHashMap.get(requestID);
                rangeSceneToEventHandlerItem.getValue().logoutSceneCallbackHashMap.remove(requestID);
                if (null == callback) {
                    return;
                }
                callback.onLogoutSceneCallback(errorCode);
                break;
            }
        }
    }

    /**
     * Takes its callback from sendCustomCommandCallbackHashMap and calls
     * onSendCustomCommandCallback with the error code. The entry is removed even when the callback
     * is null.
     */
    public static void onSendCustomCommand(int rangeSceneHandle, int requestID, int errorCode) {
        for (Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> rangeSceneToEventHandlerItem : ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet()) {
            if (rangeSceneToEventHandlerItem.getValue().rangeSceneHandle == rangeSceneHandle) {
                IZegoRangeSceneSendCustomCommandCallback callback = rangeSceneToEventHandlerItem.getValue().sendCustomCommandCallbackHashMap.get(requestID);
                rangeSceneToEventHandlerItem.getValue().sendCustomCommandCallbackHashMap.remove(requestID);
                if (null == callback) {
                    return;
                }
                callback.onSendCustomCommandCallback(errorCode);
                break;
            }
        }
    }

}
