package unnamed;

import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import java.util.Map;

/**
 * Posted on the event bus after a discussion was posted, e.g. "didPostTopic" with the show and
 * discussion ids in params.
 */
public class PostEvent {

    public String eventName;

    public String action;

    public Map<String, Object> params;

    public Object data;

    /** The discussion just posted, built from the request so listeners can show it at once. */
    public DiscussionMo discussion;
}
