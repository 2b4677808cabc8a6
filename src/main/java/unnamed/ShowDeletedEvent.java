package unnamed;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

/**
 * Bus event: a show was deleted from the user's watched list (DoneListFragment posts it, the
 * other watched lists drop the same show). count is the header count the posting list passes on.
 */
public class ShowDeletedEvent {
    public final ShowMo showMo;
    public final int count;

    public ShowDeletedEvent(ShowMo showMo, int count) {
        this.showMo = showMo;
        this.count = count;
    }
}
