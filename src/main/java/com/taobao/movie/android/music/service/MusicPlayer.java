/*
 * Wraps one MediaPlayer and keeps its own playStatus (PLAY, PAUSE, STOP, PREPARE) to decide which
 * MediaPlayer calls to make. A song is first recorded with setMusicInfo; startMusicPlay with that
 * same song then stops, resets, sets the data source and prepares asynchronously, and onPrepared
 * starts playback. Start requests made while stopped or preparing go back to the callback as
 * requireSetSongInfo instead of touching the MediaPlayer. onCompletion forwards to playCompletion
 * only when the track was not stopped, did not fail and reports a nonzero duration and position.
 */
package com.taobao.movie.android.music.service;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.taobao.movie.android.music.entities.OnlineSong;

import java.io.IOException;

public class MusicPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private MediaPlayer mediaPlayer;
    private int playStatus = MusicStatues.STOP;
    private OnlineSong song;
    /**
     * Set by stopAllMusicPlay and cleared by setMusicInfo; while true, completion is not
     * forwarded.
     */
    private boolean isStoped = false;
    /**
     * Set by onError; because onError returns false, MediaPlayer then calls onCompletion, which
     * sees this flag, clears it and skips playCompletion.
     */
    private boolean mediaError = false;

    private MusicPlayerCallback listener;

    public MusicPlayer(MusicPlayerCallback l) {
        listener = l;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
    }

    public void setMusicInfo(OnlineSong song) {
        isStoped = false;
        this.song = song;
    }

    public boolean startMusicPlay(OnlineSong song) throws IOException {
        // Plays only the song last given to setMusicInfo; a different or null song returns false,
        // and an empty listen URL reports errorUrl and also returns false.
        if (this.song != null && song != null && this.song.song_id == song.song_id) {
            String sUrl = song.getListenFile();
            if (TextUtils.isEmpty(sUrl)) {
                listener.errorUrl();
            } else {
                // Stop and reset return the MediaPlayer to its idle state, the only state in which
                // setDataSource is accepted.
                musicPlayerStop();
                musicPlayerReset();
                setMusicPath(sUrl);
                musicPrepare();
                return true;
            }
        }
        return false;
    }

    public void musicPlayerStart() throws IllegalStateException {
        if (playStatus == MusicStatues.PAUSE) {
            playStatus = MusicStatues.PLAY;
            mediaPlayer.start();
        } else if (playStatus == MusicStatues.STOP) {
            listener.requireSetSongInfo();
        } else if (playStatus == MusicStatues.PREPARE) {
            // A start while still preparing abandons the pending prepare and asks the callback to
            // load the song again.
            musicPlayerReset();
            listener.requireSetSongInfo();
        }
    }

    public void musicPlayerPause() throws IllegalStateException {
        if (playStatus == MusicStatues.PLAY) {
            playStatus = MusicStatues.PAUSE;
            mediaPlayer.pause();
        } else if (playStatus == MusicStatues.PREPARE) {
            // Pausing during preparation resets to STOP, so the next start goes through
            // requireSetSongInfo.
            musicPlayerReset();
        }
    }

    public void stopAllMusicPlay() {
        musicPlayerStop();
        isStoped = true;
    }

    public void musicPlayerStop() throws IllegalStateException {
        playStatus = MusicStatues.STOP;
        mediaPlayer.stop();
    }

    public OnlineSong getCurrentSong() {
        return song;
    }

    public boolean isMusicPlaying() {
        // PREPARE counts as playing, so a toggle during buffering pauses instead of starting a
        // second load.
        return playStatus == MusicStatues.PLAY || playStatus == MusicStatues.PREPARE;
    }

    public void musicPlayerRelease() {
        // No new MediaPlayer is created, so this instance cannot play again after release.
        mediaPlayer.release();
        playStatus = MusicStatues.STOP;
    }

    private void setMusicPath(String sUrl) throws IOException {
        mediaPlayer.setDataSource(sUrl);
    }

    private void musicPrepare() throws IllegalStateException {
        playStatus = MusicStatues.PREPARE;
        mediaPlayer.prepareAsync();
    }

    private void musicPlayerReset() {
        playStatus = MusicStatues.STOP;
        mediaPlayer.reset();
    }

    class MusicStatues {
        public static final int PLAY = 1;
        public static final int PAUSE = 2;
        public static final int STOP = 3;
        public static final int PREPARE = 4;

        private MusicStatues() {
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaError = false;
        playStatus = MusicStatues.PLAY;
        mediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            // A zero duration or position treats the completion as a failed load rather than the
            // end of a track.
            if (isStoped || mp.getDuration() == 0 || mp.getCurrentPosition() == 0 || mediaError) {
                mediaError = false;
                return;
            }
            listener.playCompletion();
        }  catch (Exception e) {
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mediaError = true;
        return false;
    }

    public interface MusicPlayerCallback {
        void errorUrl();

        void requireSetSongInfo();

        void playCompletion();
    }
}
