package app.core

/**
 * RequestBuilder maps this to type code 2.
 */
object PutMethod : RequestMethod
