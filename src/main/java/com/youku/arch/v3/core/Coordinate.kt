package com.youku.arch.v3.core

/**
 * Where an item stands in its page: module index, component index, item index.
 */
data class Coordinate(val modulePos: Int, val componentPos: Int, val itemPos: Int)
