/*
 * Holds a styled-message extra as a value whose fields all have defaults, so a payload that lacks
 * any key still builds. The main and alternative versions each pair a text and colour with their
 * own ordered segment list.
 */
package app.push.overlay

/**
 * The "extra" of a styled (piaoPing) live message: a text with [xx]/[xxx] placeholders that the
 * segments fill in order (text, or an image url for [xxx]), and an alternative text for banners.
 * type 1 marks a message that is also shown as a banner.
 */
data class StyleExtra(
    val type: Int? = null,
    val text: String? = null,
    val color: String? = null,
    val segments: List<Segment> = emptyList(),
    val altText: String? = null,
    val altColor: String? = null,
    val altSegments: List<Segment> = emptyList()
) {
    /**
     * Every field may be null, and a segment is read only by its position in the list.
     */
    data class Segment(
        val text: String? = null,
        val color: String? = null,
        val clickLabel: String? = null
    )
}
