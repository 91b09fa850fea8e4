package app.faceunity

import app.zenriro.ZenriRoEntry
import app.zenriro.EntryId
import app.zenriro.entryName

fun ZenriRoEntry.ensureLoaded(): Boolean {
    // Only the face unity entry needs activation; any other type counts as loaded.
    return when(type2) {
        entryName(EntryId.SO_FACE_UNITY) -> {
            FaceUnityLoader.activateLibsToSystem(this)
        }
        else -> true
    }
}
