/*
 * Set by Request.finish; only NO_ERROR means the body parsed and any response listener accepted
 * it.
 */
package com.selrolix.requester

/**
 * How a request ended. CUSTOM_ERROR: the body was parsed, but the response listener did not accept it.
 */
enum class ErrorCode {
    NO_ERROR,
    REQUEST_FAILED,
    NO_RESPONSE_DATA,
    PARSE_DATA_ERROR,
    CUSTOM_ERROR
}
