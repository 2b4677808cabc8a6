package unnamed;

import android.view.View;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.ui.model.Product;

/**
 * The live room fragment's single product cart button: only touches the live runtime (no cart here).
 */
public class FragmentProductCartListener implements View.OnClickListener {
    private final TaoLiveVideoFragment fragment;
    private final Product product;

    public FragmentProductCartListener(TaoLiveVideoFragment fragment, Product product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        TBLiveRuntime.getInstance();
    }
}
