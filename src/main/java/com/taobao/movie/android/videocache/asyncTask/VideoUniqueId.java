package com.taobao.movie.android.videocache.asyncTask;

/**
 * The group a video task belongs to. The executor finds and removes tasks by this id (and
 * optionally a key); a task starts in the default group, so a new VideoUniqueId() reaches every
 * task that was not moved to another group.
 */
public class VideoUniqueId {

    /**
     * Not 0: the executor treats tag 0 as "no group" when removing without a key.
     */
    static final int DEFAULT_ID = 1;

    private final int id;

    public VideoUniqueId() {
        this.id = DEFAULT_ID;
    }

    public int getId() {
        return id;
    }
}
