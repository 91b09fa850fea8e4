package app.core

/**
 * RequestBuilder maps this to type code -1.
 */
object DefaultMethod : RequestMethod
