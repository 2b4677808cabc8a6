package com.alibaba.pictures.moimage

/** What the app tells the image loading: placeholders and its switches. A null answer keeps the default. */
interface IMoImageConfig {
    fun defaultDrawable(): Int?

    fun defaultErrorDrawable(): Int?

    fun showImageOff(): Boolean?

    fun disableFadeIn(): Boolean?

    fun disableUse565(url: String?): Boolean

    fun debugAble(): Boolean?

    fun disableJudgeAContextLife(): Boolean? = null
}
