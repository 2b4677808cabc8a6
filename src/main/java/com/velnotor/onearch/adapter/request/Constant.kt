/*
 * String keys for pattern name, pattern version and the "reduce" flag.
 */
package com.velnotor.onearch.adapter.request

object Constant {
    const val KEY_PATTERN_NAME = "patternName"

    const val KEY_PATTERN_VERSION = "patternVersion"

    const val KEY_CDN_REDUCE = "reduce"
}
