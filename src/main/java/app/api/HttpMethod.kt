/*
 * Lists the two request methods, POST and GET, that callers choose between.
 */
package app.api

enum class HttpMethod {
    POST,
    GET
}
