/*
 * Maps each EntryId constant to its fixed string name.
 */
package app.zenriro

fun EntryId.entryId(): String? = when (this) {
    EntryId.SO_FACE_UNITY -> "Faceu"
    EntryId.MP4_MATCH_VIEW -> "t1v1MatchView"
    EntryId.MP4_INTIMACY -> "intimacyView"
}
