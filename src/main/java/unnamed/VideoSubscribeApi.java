/*
 * Each call builds one request holding only the anchor's account id and passes it, with a fixed
 * request type and the response class, to the inherited startRequest. The listener given to the
 * constructor goes straight to the base class.
 */
package unnamed;

import com.taobao.taolive.business.BaseDetailBusiness;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.business.subscribe.VideoCancelSubscribeRequest;
import com.taobao.taolive.business.subscribe.VideoCancelSubscribeResponse;
import com.taobao.taolive.business.subscribe.VideoSubscribeRequest;
import com.taobao.taolive.business.subscribe.VideoSubscribeResponse;

/** Subscribes to an anchor's live shows (request type 0) or cancels it (type 1). */
public class VideoSubscribeApi extends BaseDetailBusiness {

    public VideoSubscribeApi(IRemoteBaseListener listener) {
        super(listener);
    }

    public void subscribe(long accountId) {
        VideoSubscribeRequest request = new VideoSubscribeRequest();
        request.accountId = accountId;
        startRequest(0, request, VideoSubscribeResponse.class);
    }

    public void cancelSubscribe(long accountId) {
        VideoCancelSubscribeRequest request = new VideoCancelSubscribeRequest();
        request.accountId = accountId;
        // Cancelling takes the same account id as subscribe. Only the request class, the response
        // class and the type differ.
        startRequest(1, request, VideoCancelSubscribeResponse.class);
    }
}
