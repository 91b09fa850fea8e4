package com.selrolix.requester

import pa.json.ResponseAdapter

class GSONDataParser : DataParser {

    /**
     * One instance is built per parser and reused for every parseData call.
     */
    private val gson = ResponseAdapter().create()

    override fun <T> parseData(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

}
