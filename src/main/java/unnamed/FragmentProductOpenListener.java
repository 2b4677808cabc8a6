package unnamed;

import android.view.View;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.ui.model.Product;

/**
 * The live room fragment's single product card tap: only touches the live runtime (no goods page here).
 */
public class FragmentProductOpenListener implements View.OnClickListener {
    private final TaoLiveVideoFragment fragment;
    private final Product product;

    public FragmentProductOpenListener(TaoLiveVideoFragment fragment, Product product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        TBLiveRuntime.getInstance();
    }
}
