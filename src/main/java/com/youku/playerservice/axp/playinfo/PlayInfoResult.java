package com.youku.playerservice.axp.playinfo;

/**
 * Stand-in: the outcome of a play-info request as handed to the event listener.
 */
public class PlayInfoResult {
    private final boolean success;
    private final PlayInfo playInfo;

    public PlayInfoResult(boolean success, PlayInfo playInfo) {
        this.success = success;
        this.playInfo = playInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public PlayInfo getPlayInfo() {
        return playInfo;
    }

    @Override
    public String toString() {
        return "PlayInfoResult{success=" + success + "}";
    }
}
