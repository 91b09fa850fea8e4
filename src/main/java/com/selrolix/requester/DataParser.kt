/*
 * Turns a JSON string into an instance of the given class.
 */
package com.selrolix.requester

interface DataParser {
    fun <T> parseData(json: String, clazz: Class<T>): T
}
