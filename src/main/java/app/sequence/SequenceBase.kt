/*
 * Declares an empty open base class with no members or state.
 */
package app.sequence

open class SequenceBase
