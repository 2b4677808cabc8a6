/*
 * Keeps one shared factory for creating media players: setFactory installs it, and createPlayer
 * delegates to it, returning null until a factory is set.
 */
package com.alibaba.pictures.videobase.provider

import android.content.Context
import com.alibaba.pictures.videobase.player.IMediaPlayer

/**
 * @Description Video Player的创建类
 */
class VideoPlayerProvider private constructor() {

    companion object {
        /**
         * Built lazily on first access; getInstance returns this same object.
         */
        @JvmStatic
        val INSTANCE: VideoPlayerProvider by lazy { VideoPlayerProvider() }

        @JvmStatic
        fun getInstance(): VideoPlayerProvider = INSTANCE
    }

    private var factory: Factory? = null

    interface Factory {
        /**
         * 创建媒体播放器
         */
        fun createMediaPlayer(context: Context): IMediaPlayer
    }

    /**
     * 设置媒体播放器的创建工厂类
     */
    fun setFactory(factory: Factory) {
        this.factory = factory
    }

    fun createPlayer(context: Context) : IMediaPlayer? {
        return factory?.createMediaPlayer(context)
    }
}
