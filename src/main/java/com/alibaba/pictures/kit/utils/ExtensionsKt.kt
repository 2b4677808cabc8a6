@file:JvmName("ExtensionsKt")

package com.alibaba.pictures.kit.utils

import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy

/** The app runs as the movie (TPP) client. */
fun isTppClient(): Boolean = AppInfoProxy.getAppClientName() == APPClient.TPP.clientName

/** The app runs as the DM client. */
fun isDMClient(): Boolean = AppInfoProxy.getAppClientName() == APPClient.DM.clientName

/** Same as [isTppClient]: the movie app is the TPP client. */
fun isMovieApp(): Boolean = isTppClient()

/** The pioneer theme is on; a missing config provider counts as off. */
fun isPioneer(): Boolean = AppInfoProxy.getAppConfigProvider()?.getIsPioneerOpen() == true
