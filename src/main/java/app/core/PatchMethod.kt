package app.core

/**
 * Marks a PATCH request; RequestBuilder maps it to type code 4.
 */
object PatchMethod : RequestMethod
