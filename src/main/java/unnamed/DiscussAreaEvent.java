package unnamed;

import com.taobao.movie.android.integration.oscar.model.DiscussAreaMo;

/** Event bus message: the discussion area data was loaded. */
public class DiscussAreaEvent {

    public final DiscussAreaMo discussAreaMo;

    public DiscussAreaEvent(DiscussAreaMo discussAreaMo) {
        this.discussAreaMo = discussAreaMo;
    }
}
