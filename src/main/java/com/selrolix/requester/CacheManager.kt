package com.selrolix.requester

/**
 * get and put receive the same url, headers and params, so one cache key can be built from them.
 */
interface CacheManager {

    /**
     * 读取缓存
     * @param url 请求url
     * @param headers 请求头
     * @param params 请求参数
     * @return 缓存的字符串，如果没有缓存，请返回null
     * */
    fun get(url: String, headers: HashMap<String, String>, params: HashMap<String, String>): String?

    /**
     * 写入缓存
     * @param url 请求url
     * @param headers 请求头
     * @param params 请求参数
     * @param response 响应内容
     * */
    fun put(url: String, headers: HashMap<String, String>, params: HashMap<String, String>, response: String)
}
