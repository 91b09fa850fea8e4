package app.common

/**
 * 标记接口
 */
interface Marker
