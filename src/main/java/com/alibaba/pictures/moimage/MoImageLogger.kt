package com.alibaba.pictures.moimage

/**
 * Declared with no members, so it holds no state or behaviour.
 */
object MoImageLogger
