/*
 * Keeps four copy-on-write lists of listener entries, one per callback shape; the overloaded
 * register methods fill them and unregister empties them. post(type, json) serves the raw list
 * first. For each parsed list it first checks whether any entry accepts the type, and only then
 * builds a message with that list's factory. JSON is therefore parsed only when someone will
 * receive it, and at most once per list. A null factory result means no listener of that kind is
 * called for the event.
 */
package app.dialog4

import app.lantaren.message.RoomMessage
import app.message2.BaseMessage
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each incoming IM event to the listeners registered for its type: raw (type, json)
 * listeners, and listeners of the parsed live-room, lanta-ren room and 1v1 messages.
 * A listener registered with no types receives every event of its kind.
 */
object EventBusRegistry {

    val instance get() = this

    /**
     * An empty types array accepts every type; otherwise the type must equal one entry exactly.
     * For example, types ["a","b"] accepts "b" but not "c".
     */
    private class Entry<L>(val listener: L, val types: Array<out String>) {
        fun accepts(type: String) = types.isEmpty() || type in types
    }

    /**
     * CopyOnWriteArrayList lets a listener register or unregister during post without a
     * ConcurrentModificationException. A running forEach keeps iterating the snapshot taken when
     * it began.
     */
    private val rawListeners = CopyOnWriteArrayList<Entry<(String, String) -> Unit>>()
    private val liveListeners = CopyOnWriteArrayList<Entry<(LiveMessage) -> Unit>>()
    private val roomListeners = CopyOnWriteArrayList<Entry<(RoomMessage) -> Unit>>()
    private val callListeners = CopyOnWriteArrayList<Entry<(BaseMessage) -> Unit>>()

    fun register(listener: (String, String) -> Unit, vararg types: String) {
        rawListeners.add(Entry(listener, types))
    }

    /**
     * JvmName gives each overload its own JVM name, since the lambda parameters all erase to the
     * same Function type and would otherwise clash.
     */
    @JvmName("registerLive")
    fun register(listener: (LiveMessage) -> Unit, vararg types: String) {
        liveListeners.add(Entry(listener, types))
    }

    @JvmName("registerLiveKey")
    fun register(listener: (LiveMessage) -> Unit, key: String) {
        liveListeners.add(Entry(listener, arrayOf(key)))
    }

    @JvmName("registerRoom")
    fun register(listener: (RoomMessage) -> Unit, vararg types: String) {
        roomListeners.add(Entry(listener, types))
    }

    @JvmName("registerCall")
    fun register(listener: (BaseMessage) -> Unit, vararg types: String) {
        callListeners.add(Entry(listener, types))
    }

    /**
     * Passes no types, so the listener receives every room message.
     */
    fun addListener(listener: (RoomMessage) -> Unit) = register(listener)

    fun registerLiveListener(listener: (LiveMessage) -> Unit, vararg types: String) = register(listener, *types)

    /**
     * Matches by identity, so the same lambda instance given to register must be passed here; an
     * equal but separate lambda removes nothing. All four lists are searched whichever register
     * was used, and every matching entry is removed.
     */
    fun unregister(listener: Function<Unit>) {
        rawListeners.removeAll { it.listener === listener }
        liveListeners.removeAll { it.listener === listener }
        roomListeners.removeAll { it.listener === listener }
        callListeners.removeAll { it.listener === listener }
    }

    fun unregisterListener(listener: Function<Unit>) = unregister(listener)

    /** Delivers one IM event (its type and JSON body) to every listener that takes it. */
    fun post(type: String, json: String) {
        rawListeners.forEach { if (it.accepts(type)) it.listener(type, json) }
        if (liveListeners.any { it.accepts(type) }) {
            // A new JSONObject is built for each factory, so a body needed by several kinds of
            // listener is parsed once per kind.
            app.live.message.MessageFactory.create(type, JSONObject(json))?.let { msg ->
                liveListeners.forEach { if (it.accepts(type)) it.listener(msg) }
            }
        }
        if (roomListeners.any { it.accepts(type) }) {
            app.lantaren.message.MessageFactory.createMessage(type, JSONObject(json))?.let { msg ->
                roomListeners.forEach { if (it.accepts(type)) it.listener(msg) }
            }
        }
        if (callListeners.any { it.accepts(type) }) {
            app.message2.MessageFactory.create(type, JSONObject(json))?.let { msg ->
                callListeners.forEach { if (it.accepts(type)) it.listener(msg) }
            }
        }
    }
}
