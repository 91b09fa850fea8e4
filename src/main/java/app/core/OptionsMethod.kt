package app.core

/**
 * RequestBuilder maps this to type code 5.
 */
object OptionsMethod : RequestMethod
