/*
 * Plays audio from a URL with one reused MediaPlayer and reports start, stop and completion to a
 * single listener. play creates or resets the player, sets the source and prepares asynchronously.
 * Playback starts in the prepared callback only while startOnPrepared is still set, so a stop
 * during preparation cancels the start.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

import com.taobao.movie.android.app.oscar.ui.audio.AudioPlayerListener
import com.taobao.movie.android.app.oscar.ui.audio.IAudioPlayer

class MediaAudioPlayer(private val context: Context) : IAudioPlayer {

    private var player: MediaPlayer? = null

    private var listener: AudioPlayerListener? = null

    /**
     * Set by play, and cleared by stop and by the prepared callback, so each prepare starts
     * playback at most once.
     */
    private var startOnPrepared = false

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    override fun play(params: AudioParams) {
        // A reused player is stopped without release and then reset, so a new data source can be
        // set.
        if (player != null) {
            stop(false)
            player?.reset()
        } else {
            player = MediaPlayer()
            player?.apply {
                isLooping = false
                setOnCompletionListener { handleCompletion(this) }
                setOnPreparedListener { handlePrepared(this) }
            }
        }

        player?.apply {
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
        // onStop is reported only if the player was playing. A stop during preparation just clears
        // the start flag.
        player?.takeIf { it.isPlaying }?.run {
            stop()
            listener?.onStop()
        }
        if (release) {
            player?.release()
            // After release, the next play creates a fresh player and attaches its listeners
            // again.
            player = null
        }
    }

    private fun handleCompletion(mediaPlayer: MediaPlayer?) {
        listener?.onComplete()
    }

    private fun handlePrepared(mediaPlayer: MediaPlayer) {
        if (!startOnPrepared) return
        startOnPrepared = false
        mediaPlayer.start()
        listener?.onStart()
    }
}
