package unnamed;

import android.view.View;

import com.taobao.taolive.gift.view.CountDownCircleView;
import com.taobao.taolive.gift.view.CountDownGiftView;

/**
 * A free gift's countdown ran out: one free gift is back, so the count shows in place of the
 * countdown and the gift can be chosen again.
 */
public class CountDownGiftTimeUpListener implements CountDownCircleView.OnTimeUpListener {
    private final CountDownGiftView giftView;

    public CountDownGiftTimeUpListener(CountDownGiftView giftView) {
        this.giftView = giftView;
    }

    @Override
    public void onTimeUp() {
        if (giftView.mCustomModel == null) {
            return;
        }
        giftView.mCustomModel.mCurrentFreeGiftCount++;
        giftView.mCustomModel.selectable = true;
        giftView.countView.setText("" + giftView.mCustomModel.mCurrentFreeGiftCount);
        giftView.countdownView.setVisibility(View.GONE);
        giftView.countView.setVisibility(View.VISIBLE);
    }
}
