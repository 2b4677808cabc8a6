package unnamed;

import com.taobao.movie.android.integration.oscar.model.DiscussAreaMo;

/** Event bus message: the discussion area data changed. */
public class DiscussAreaUpdateEvent {

    public final DiscussAreaMo discussAreaMo;

    public DiscussAreaUpdateEvent(DiscussAreaMo discussAreaMo) {
        this.discussAreaMo = discussAreaMo;
    }
}
