package app.core

/**
 * Marks a HEAD request; RequestBuilder maps it to type code 6.
 */
object HeadMethod : RequestMethod
