/*
 * Face-unity entries get their native libraries installed and loaded; every other entry type
 * reports true.
 */
package app.faceunity

import app.zenriro.ZenriRoEntry
import app.zenriro.EntryId
import app.zenriro.entryId

fun ZenriRoEntry.ensureLoaded(): Boolean {
    return when(type) {
        EntryId.SO_FACE_UNITY.entryId() -> {
            FaceUnityLoader.activateLibsToSystem(this)
        }
        else -> true
    }
}
