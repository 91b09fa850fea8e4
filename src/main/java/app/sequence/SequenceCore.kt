/*
 * Declares an empty open class extending SequenceBase, adding no members.
 */
package app.sequence

open class SequenceCore : SequenceBase()
