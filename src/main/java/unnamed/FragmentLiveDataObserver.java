/*
 * Adapts one LiveData observer to several fragment callbacks. The event type fixed at construction
 * picks which static VideoVerticalFragment handler receives each changed value, cast to that
 * handler's payload type.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoVerticalFragment;
import com.taobao.movie.android.integration.order.model.RewardDrawResultMo;

public final class FragmentLiveDataObserver implements Observer {

    public final int eventType;
    public final VideoVerticalFragment fragment;

    public FragmentLiveDataObserver(VideoVerticalFragment fragment, int eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Types 0, 1 and 2 go to the reward, error and delay-play handlers. Any other type falls
        // through to the horizontal page index handler, so its value must be an Integer or the
        // cast throws.
        switch (eventType) {
            case 0:
                VideoVerticalFragment.onRedPacketReward(fragment, (RewardDrawResultMo)object);
                break;
            case 1:
                VideoVerticalFragment.onRedPacketError(fragment, (String)object);
                break;
            case 2:
                VideoVerticalFragment.onRedPacketDelayPlay(fragment, (Long)object);
                break;
            default:
                VideoVerticalFragment.onHorizonPageIndexChanged(fragment, (Integer)object);
        }
    }
}
