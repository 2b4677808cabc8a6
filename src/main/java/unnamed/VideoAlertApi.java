/*
 * Each call builds one request holding only the feed id and passes it, with a fixed request type
 * and the response class, to the inherited startRequest. The listener given to the constructor
 * goes straight to the base class.
 */
package unnamed;

import com.taobao.taolive.business.BaseDetailBusiness;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.business.alert.VideoAlertRequest;
import com.taobao.taolive.business.alert.VideoAlertResponse;
import com.taobao.taolive.business.alert.VideoCancelAlertRequest;
import com.taobao.taolive.business.alert.VideoCancelAlertResponse;

/** Turns a live preview's start reminder on (request type 0) or off (type 1). */
public class VideoAlertApi extends BaseDetailBusiness {

    public VideoAlertApi(IRemoteBaseListener listener) {
        super(listener);
    }

    public void sendAlert(long feedId) {
        VideoAlertRequest request = new VideoAlertRequest();
        request.feedId = feedId;
        startRequest(0, request, VideoAlertResponse.class);
    }

    public void cancelAlert(long feedId) {
        VideoCancelAlertRequest request = new VideoCancelAlertRequest();
        request.feedId = feedId;
        // Cancelling takes the same feed id as sendAlert. Only the request class, the response
        // class and the type differ.
        startRequest(1, request, VideoCancelAlertResponse.class);
    }
}
