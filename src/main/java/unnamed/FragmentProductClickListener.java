/*
 * A goods popup cart callback that keeps the fragment passed to its constructor and has an empty
 * onClick, so a cart tap from that popup changes nothing.
 */
package unnamed;

import android.view.View;
import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.ui.model.Product;
import com.taobao.taolive.ui.view.GoodsPackagePopupWindow;

/**
 * The live room fragment's goods list cart tap: does nothing here.
 */
public class FragmentProductClickListener implements GoodsPackagePopupWindow.IOnCartClickListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentProductClickListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, Product product) {
    }
}
