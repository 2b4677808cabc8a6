package unnamed;

import com.taobao.taolive.R;
import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.utils.AnimationUtils;

/**
 * The live room fragment's single product card: flies it to the goods button.
 */
public class FragmentProductSwitchRunnable implements Runnable {
    private final TaoLiveVideoFragment fragment;

    public FragmentProductSwitchRunnable(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AnimationUtils.animateFlyTo(fragment.mSingleGoodsContainer,
                fragment.mFrontView.findViewById(R.id.taolive_product_switch_btn));
    }
}
