/*
 * Receives observed value changes for the vertical video fragment. It routes each one to one of
 * four static handlers, chosen by the code given at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoVerticalFragment;
import com.taobao.movie.android.integration.order.model.RewardDrawResultMo;

public final class VideoVerticalObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int type;
    public final VideoVerticalFragment fragment;

    public VideoVerticalObserver(VideoVerticalFragment videoVerticalFragment, int i) {
        this.type = i;
        this.fragment = videoVerticalFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each code expects its own value type: 0 a RewardDrawResultMo, 1 a String, 2 a Long and
        // any other code an Integer. A value of another type throws ClassCastException, while null
        // passes the cast.
        switch (this.type) {
            case 0:
                VideoVerticalFragment.onTakeTicketSuccess(this.fragment, (RewardDrawResultMo) obj);
                break;
            case 1:
                VideoVerticalFragment.onTakeTicketErrorShown(this.fragment, (String) obj);
                break;
            case 2:
                VideoVerticalFragment.onTicketDialogDismissed(this.fragment, (Long) obj);
                break;
            default:
                VideoVerticalFragment.onHorizonPageIndexChanged(this.fragment, (Integer) obj);
                break;
        }
    }
}
