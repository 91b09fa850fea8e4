/*
 * Parses JSON with a Gson instance in its default configuration, created once per parser.
 */
package com.selrolix.requester

import com.google.gson.GsonBuilder

class GSONDataParser : DataParser {

    private val gson = GsonBuilder().create()

    override fun <T> parseData(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

}
