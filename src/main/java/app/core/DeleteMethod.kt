package app.core

/**
 * RequestBuilder maps this to type code 3.
 */
object DeleteMethod : RequestMethod
