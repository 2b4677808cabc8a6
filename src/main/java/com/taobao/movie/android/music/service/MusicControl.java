/*
 * Keeps an in-memory playlist of OnlineSong entries and drives one MusicPlayer through it,
 * deciding whether a request toggles the current song or loads a new one. prepareById is the
 * central entry: a request for the song already held (and not cut off by the network) flips
 * between pause and resume, and any other song goes through getOnlineSongInfo. getOnlineSongInfo
 * stores the song in the player, checks connectivity and only then asks the listener for the
 * song's path and reports it as playing; playUrl later hands the song to the player to stream.
 * MusicPlayer calls back here: completion advances with next(), and requireSetSongInfo reloads the
 * current or first song. The flags isPauseByCall and interruptByNetWork carry state between these
 * calls.
 */
package com.taobao.movie.android.music.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taobao.movie.android.music.entities.OnlineSong;

import java.util.ArrayList;
import java.util.List;

public class MusicControl implements IConstants, MusicPlayer.MusicPlayerCallback {
    private static final String TAG = MusicControl.class.getSimpleName();

    /**
     * Tri-state results of isWifiDisconnect: 1 when the active network is Wi-Fi, 0 for any other
     * available network, -1 when none is available.
     */
    private static final int WIFI_CONNECTED = 1;
    private static final int WIFI_DISCONNECTED = 0;
    private static final int NO_CONNECTION = -1;

    private MusicPlayer musicPlayer;
    private List<OnlineSong> mMusicList = new ArrayList<OnlineSong>();

    private ConnectivityManager connectMgr;
    /**
     * Set only by pauseByCallState and cleared by pauseMusicPlay, so startByCallState resumes only
     * when the most recent pause came from a call.
     */
    private boolean isPauseByCall = false;
    /**
     * Set whenever isNetWorkAvailable refuses to load a song and cleared at the start of
     * getOnlineSongInfo; while true, prepareById and startMusicByPause reload the song instead of
     * toggling it.
     */
    public boolean interruptByNetWork = false;

    private SongStatusListener listener;

    public MusicControl(Context context, SongStatusListener l) {
        connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        musicPlayer = new MusicPlayer(this);
        listener = l;
    }

    /**
     * Indexes outside the list are ignored; a valid index goes through prepareById by song id, so
     * picking the song already held toggles it rather than restarting it.
     */
    private void play(int index) {
        if (index >= 0 && index < mMusicList.size()) {
            prepareById(mMusicList.get(index).song_id);
        }
    }

    public void prepareById(long updateId) {
        // Example: if song 7 is held and playing and id 7 is requested, it is paused; if it is
        // paused, it is resumed; any other id is loaded from the list.
        if (musicPlayer.getCurrentSong() != null && musicPlayer.getCurrentSong().song_id == updateId && !interruptByNetWork) {
            if (musicPlayer.isMusicPlaying()) {
                pauseMusicPlay();
            } else {
                startMusicByPause();
            }
        } else {
            int index = MusicUtils.seekPosInListById(mMusicList, updateId);
            // Ids that do not map to an index inside the list are dropped with no callback.
            if (index >= 0 && index < mMusicList.size()) {
                getOnlineSongInfo(getMusicList().get(index));
            }
        }
    }

    public void startByCallState() {
        if (getCurMusic() != null && isPauseByCall) {
            startMusicByPause();
        }
    }

    public void pauseByCallState() {
        if (musicPlayer.isMusicPlaying()) {
            isPauseByCall = true;
            musicPlayer.musicPlayerPause();
            listener.updateSongPause(getCurMusic());
        }
    }

    public void startMusicByPause() {
        // A song cut off by the network was never prepared in the player, so resuming has to
        // reload it through prepareById.
        if (interruptByNetWork) {
            prepareById(getCurMusicId());
        } else {
            musicPlayer.musicPlayerStart();
            listener.updateSongPlaying(getCurMusic());
        }
    }

    public void pauseMusicPlay() {
        isPauseByCall = false;
        musicPlayer.musicPlayerPause();
        listener.updateSongPause(getCurMusic());
    }

    /**
     * Acts only while the player reports PLAY or PREPARE; the listener hears a pause, then
     * stopAllMusicPlay marks the player stopped so its completion callback is not forwarded.
     */
    public void stopAllMusicPlay() {
        if (musicPlayer.isMusicPlaying()) {
            pauseMusicPlay();
            musicPlayer.stopAllMusicPlay();
        }
    }

    /**
     * Has side effects as well as a result: on refusal it pauses, sets interruptByNetWork and
     * tells the listener which condition applied.
     */
    private boolean isNetWorkAvailable() {
        if (isWifiDisconnect() == NO_CONNECTION) {
            pauseMusicPlay();
            interruptByNetWork = true;
            listener.noConnection();
            return false;
        } else if (isWifiDisconnect() == WIFI_DISCONNECTED && !listener.getEnable3GMusic()) {
            pauseMusicPlay();
            interruptByNetWork = true;
            listener.wifiDisconnect();
            return false;
        }
        return true;
    }

    public void getOnlineSongInfo(OnlineSong song) {
        // Cleared first so a passing network check leaves the flag false; the song is set on the
        // player even when the check fails, so getCurMusic already returns it.
        interruptByNetWork = false;
        musicPlayer.setMusicInfo(song);
        if (isNetWorkAvailable()) {
            listener.getSongPath(song);
            listener.updateSongPlaying(song);
        }
    }

    public void prev() {
        if (mMusicList.size() > 1) {
            // Steps one place back with wrap-around; for example, with five songs and the current
            // song at index 0, the index becomes -1 and reviseIndex turns it into 4.
            play(reviseIndex(getCurrentPos(getCurMusicId()) - 1));
        } else if (mMusicList.size() == 1) {
            // A one-song list reloads that song directly instead of going through prepareById, so
            // it restarts rather than toggling.
            getOnlineSongInfo(mMusicList.get(0));
        }
    }

    public void next() {
        if (mMusicList.size() > 1) {
            play(reviseIndex(getCurrentPos(getCurMusicId()) + 1));
        } else if (mMusicList.size() == 1) {
            getOnlineSongInfo(mMusicList.get(0));
        }
    }

    private int getCurrentPos(long curMusicId) {
        return MusicUtils.seekPosInListById(mMusicList, curMusicId);
    }

    /**
     * Wraps a single step past either end: with a list of 5, -1 becomes 4 and 5 becomes 0.
     */
    private int reviseIndex(int index) {
        if (index < 0) {
            index = mMusicList.size() - 1;
        }

        if (index >= mMusicList.size()) {
            index = 0;
        }

        return index;
    }

    public void refreshMusicList(List<OnlineSong> newList) {
        // The same list object is kept and refilled, so a list already returned by getMusicList
        // sees the new contents.
        mMusicList.clear();
        mMusicList.addAll(newList);
    }

    public long getCurMusicId() {
        // -1 stands for no current song.
        return getCurMusic() == null ? -1l : getCurMusic().song_id;
    }

    public OnlineSong getCurMusic() {
        return musicPlayer.getCurrentSong();
    }

    public boolean getPlayState() {
        return musicPlayer.isMusicPlaying();
    }

    public List<OnlineSong> getMusicList() {
        return mMusicList;
    }

    public void exit() {
        // musicPlayer is set to null here, so exit must be the last call made on this instance.
        musicPlayer.musicPlayerRelease();
        musicPlayer = null;
        mMusicList.clear();
    }

    public void playUrl(OnlineSong song) {
        // Any exception from the player, including an IOException from the data source, is
        // reported to the listener as a pause.
        try {
            musicPlayer.startMusicPlay(song);
        } catch (Exception e) {
            listener.updateSongPause(song);
        }
    }

    @Override
    public void playCompletion() {
        // Completion of a track moves to the next one, and reviseIndex wraps past the end, so
        // playback loops over the list.
        next();
    }

    @Override
    public void errorUrl() {
    }

    @Override
    public void requireSetSongInfo() {
        // Reached when the player is asked to start while stopped or still preparing; it reloads
        // the held song, or the first in the list when none is held.
        if (getCurMusic() != null) {
            getOnlineSongInfo(getCurMusic());
        } else if (mMusicList.size() > 0) {
            getOnlineSongInfo(mMusicList.get(0));
        }
    }

    private int isWifiDisconnect() {
        NetworkInfo netInfo = connectMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return WIFI_CONNECTED;
            } else {
                return WIFI_DISCONNECTED;
            }
        }
        return NO_CONNECTION;
    }

    public interface SongStatusListener {
        void updateSongPlaying(OnlineSong song);

        void updateSongPause(OnlineSong song);

        void getSongPath(OnlineSong song);

        boolean getEnable3GMusic();

        void wifiDisconnect();

        void noConnection();
    }
}
