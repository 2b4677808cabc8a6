/*
 * Plays one audio clip at a time through a single MediaPlayer that is created on first use and
 * reused afterwards, reporting start, stop and completion to one listener. play stops and resets
 * an existing player, sets the new source and prepares it asynchronously. The startOnPrepared flag
 * lets the prepared callback start playback only if no stop call came in between. stop(true)
 * releases the player, so the next play builds a fresh one.
 */
package com.taobao.movie.android.app.oscar.ui.audio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

import com.taobao.movie.android.commonutil.kotlin.isTrue
import unnamed.AudioParams

class AudioPlayer(
    private val context: Context,
) : IAudioPlayer {
    private var mediaPlayer: MediaPlayer? = null
    private var listener: AudioPlayerListener? = null
    private var startOnPrepared = false

    private fun onPrepared(it: MediaPlayer) {
        if (!startOnPrepared) return
        startOnPrepared = false
        it.start()
        listener?.onStart()
    }

    private fun onCompletion() {
        listener?.onComplete()
    }

    override fun isPlaying() = mediaPlayer?.isPlaying.isTrue()

    override fun play(params: AudioParams) {
        if (mediaPlayer != null) {
            stop(false)
            // reset returns the player to the idle state so that setDataSource can be called
            // again.
            mediaPlayer?.reset()
        } else {
            mediaPlayer = MediaPlayer().apply {
                isLooping = false
                setOnCompletionListener { onCompletion() }
                setOnPreparedListener { onPrepared(this) }
            }
        }

        mediaPlayer?.apply {
            setDataSource(context, Uri.parse(params.url))
            startOnPrepared = true
            prepareAsync()
        }
    }

    override fun setAudioPlayerListener(listener: AudioPlayerListener) {
        this.listener = listener

    }

    override fun stop(release: Boolean) {
        startOnPrepared = false
        mediaPlayer?.takeIf { it.isPlaying }?.apply {
            stop()
            listener?.onStop()
        }
        if (release) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }
}
