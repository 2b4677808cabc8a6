package unnamed;

import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import java.util.Map;

/** Event bus message: a discussion was published; it carries the discussion or a named event with its params. */
public class DiscussPublishEvent {

    public DiscussionMo discussion;
    public String eventName;
    public Map<String, Object> params;

    public DiscussPublishEvent(DiscussionMo discussion) {
        this.discussion = discussion;
    }

    public DiscussPublishEvent(String eventName, Map<String, Object> params) {
        this.eventName = eventName;
        this.params = params;
    }
}
