/*
 * Groups video children under a directory path, with the display name derived from that path.
 */
package app.video3

import zyx.unico.sdk.bean.VideoChild

class VideoDirectory {

    var path: String? = null
        set(value) {
            // Name is the text after the last "/", so "/a/Movies" gives "Movies", and a path with
            // no slash gives the whole string. Path must not be set to null.
            field = value
            // 取 "/" 之后的部分作为名称
            name = value!!.substring(value.lastIndexOf("/") + 1)
        }

    var name: String? = null
    var children: MutableList<VideoChild> = mutableListOf()
}
