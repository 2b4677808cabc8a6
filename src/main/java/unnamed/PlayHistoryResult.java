package unnamed;

import com.youku.playhistory.data.PlayHistoryInfo;

import java.util.List;

/** One page of play history, as the history loader hands it to its callers. */
public class PlayHistoryResult {
    public List<PlayHistoryInfo> records;
}
