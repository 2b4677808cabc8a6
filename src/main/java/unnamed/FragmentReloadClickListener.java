package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoFragment;

/**
 * The live room fragment's error view retry: loads the room again.
 */
public class FragmentReloadClickListener implements View.OnClickListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentReloadClickListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
