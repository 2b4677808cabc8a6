package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * The live room's error view retry: loads the room again.
 */
public class LiveRetryClickListener implements View.OnClickListener {
    private final TaoLiveVideoActivity activity;

    public LiveRetryClickListener(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
