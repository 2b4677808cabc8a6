/*
 * A holder for a mutable list of play-history entries. The list is null until it is assigned.
 */
package unnamed;

import com.youku.playhistory.data.PlayHistoryInfo;

import java.util.List;

public class PlayHistoryData {
    public List<PlayHistoryInfo> items;
}
