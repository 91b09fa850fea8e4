package app.core

/**
 * Marks a GET request; RequestBuilder maps it to type code 0.
 */
object GetMethod : RequestMethod
