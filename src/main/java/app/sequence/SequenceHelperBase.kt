/*
 * Declares an empty open subclass of SequenceCore, adding no members.
 */
package app.sequence

open class SequenceHelperBase : SequenceCore() {
}
