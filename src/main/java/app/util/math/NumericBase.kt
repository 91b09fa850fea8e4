/*
 * An open class with no members, so subclasses supply all behavior.
 */
package app.util.math

open class NumericBase
