/*
 * Closed set of HTTP method markers that RequestBuilder turns into type codes.
 */
package app.core

sealed interface RequestMethod
