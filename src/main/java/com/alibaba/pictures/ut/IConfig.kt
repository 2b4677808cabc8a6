/*
 * Supplies the device identifiers placed into ad tracking URLs.
 */
package com.alibaba.pictures.ut

interface IConfig {
    val uttid: String?
    val androidId: String?
    val oaid: String?
}
