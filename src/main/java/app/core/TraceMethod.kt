package app.core

/**
 * RequestBuilder maps this to type code 7.
 */
object TraceMethod : RequestMethod
