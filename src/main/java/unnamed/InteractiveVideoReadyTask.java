package unnamed;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.protocol.DWInteractiveVideoObject;

/**
 * Runs on the UI thread once the interactive data has arrived: the timeline controller loads its
 * entries, and when the video has already started the comprehension controller is set up now.
 */
public class InteractiveVideoReadyTask implements Runnable {
    private final DWInstance instance;

    public InteractiveVideoReadyTask(DWInstance instance) {
        this.instance = instance;
    }

    @Override
    public void run() {
        DWInteractiveVideoObject videoObject = DWInstance.getInteractiveVideoObject(instance);
        if (instance.mTimelineController != null) {
            instance.mTimelineController.setVideoObject(videoObject);
            instance.mTimelineController.loadTimeline();
        }
        if (DWInstance.isVideoStarted(instance)) {
            DWInstance.applyInteractiveVideo(instance, videoObject);
        }
    }
}
