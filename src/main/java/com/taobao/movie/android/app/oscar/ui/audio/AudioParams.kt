/*
 * Holds the nullable clip url that AudioPlayer parses and plays.
 */
package com.taobao.movie.android.app.oscar.ui.audio

data class AudioParams(val url: String?)
