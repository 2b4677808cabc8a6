package com.youku.playerservice.axp.playinfo;

import com.youku.playerservice.axp.item.BitStream;
import com.youku.playerservice.axp.item.Quality;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: a play-info answer from the video service, with the streams it offers online.
 */
public class PlayInfoUpsResponse extends PlayInfoResponse {
    private final List<BitStream> onlineBitStreams = new ArrayList<>();

    public List<BitStream> getOnlineBitStreams() {
        return onlineBitStreams;
    }

    /** The online stream of that quality and stream type, or null. */
    public static BitStream getOnlineBitStream(PlayInfoUpsResponse response, Quality quality, String streamType) {
        if (response == null) {
            return null;
        }
        for (BitStream bitStream : response.onlineBitStreams) {
            if (bitStream.getQuality() == quality
                    && (streamType == null || streamType.equals(bitStream.getStreamType()))) {
                return bitStream;
            }
        }
        return null;
    }
}
