package unnamed;

import android.view.View;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.TaoLiveVideoActivity;

/**
 * The live room's single product cart button: only touches the live runtime (no cart here).
 */
public class LiveCartClickListener implements View.OnClickListener {
    private final TaoLiveVideoActivity activity;
    private final long itemId;

    public LiveCartClickListener(TaoLiveVideoActivity activity, long itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v) {
        TBLiveRuntime.getInstance();
    }
}
