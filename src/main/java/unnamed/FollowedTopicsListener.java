package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.TopicsListResponse;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

import java.util.List;

/**
 * Listener of ArticleTopicApi's followed-topics query: writes asac onto the request when it starts, as the
 * file's other listeners do, then hands the response's returnValue to the caller.
 */
public class FollowedTopicsListener extends DefaultShawshankListenerT<TopicsListResponse, List<TopicResult>> {
    private final BaseRequest request;

    public FollowedTopicsListener(BaseRequest request, MtopResultListener<List<TopicResult>> listener) {
        super(listener);
        this.request = request;
    }

    @Override
    public void onPreExecute() {
        request.asac = AsacProvider.getAsac();
        super.onPreExecute();
    }
}
