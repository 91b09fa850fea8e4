/*
 * Declares a singleton implementing RequestMethod, with no state or overrides of its own.
 */
package app.core

object DefaultHeaderPolicy : RequestMethod
