/*
 * Identifies the downloadable resource entries, each mapped to a string name by entryId().
 */
package app.zenriro

enum class EntryId {
    SO_FACE_UNITY,
    MP4_MATCH_VIEW,
    MP4_INTIMACY,
}
