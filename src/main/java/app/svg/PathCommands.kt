/*
 * Holds the twenty command letters as one-character strings in a set, so a token is checked with
 * one lookup.
 */
package app.svg

/** The SVG path-data command letters (absolute upper case, relative lower case) the tokenizer splits on. */
object PathCommands {

    private val letters = "MLHVCSQTAZmlhvcsqtaz".map { it.toString() }.toSet()

    fun commands(): Set<String> = letters
}
