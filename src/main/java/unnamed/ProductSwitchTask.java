package unnamed;

import com.taobao.taolive.R;
import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.utils.AnimationUtils;

/**
 * The live room's single product card: flies it to the goods button.
 */
public class ProductSwitchTask implements Runnable {
    private final TaoLiveVideoActivity activity;

    public ProductSwitchTask(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AnimationUtils.animateFlyTo(activity.mSingleGoodsContainer,
                activity.mFrontView.findViewById(R.id.taolive_product_switch_btn));
    }
}
