/*
 * Maps a raw bullet-screen type string to its enum case; fromValue returns NULL for null, empty or
 * unrecognised strings.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model

enum class BulletScreenType(
    val value: String?
) {
    NORMAL("NORMAL"),
    CREATOR("CREATOR"),
    ANNOUNCEMENT("ANNOUNCEMENT"),
    MYSELF("MYSELF"),
    NULL("");

    companion object {
        fun fromValue(value: String?): BulletScreenType {
            return BulletScreenType.values().find { it.value == value } ?: NULL
        }
    }
}
