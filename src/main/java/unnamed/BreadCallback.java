/*
 * Receives one Lottie listener result and forwards it, with the stored view holder and banner, to
 * a HomeBreadViewHolder static handler chosen by kind: 0 goes to onLottieFailed, 1 to
 * onLottieTaskFailed, and any other value to onLottieComposition.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.bread.HomeBreadViewHolder;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

public final class BreadCallback implements LottieListener {

    public final int kind;

    public final HomeBreadViewHolder viewHolder;

    public final BannerMo banner;

    public BreadCallback(HomeBreadViewHolder viewHolder, BannerMo banner, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.banner = banner;
    }

    @Override
    public final void onResult(Object result) {
        // The cast must agree with kind: a Throwable reaching a kind other than 0 or 1 raises
        // ClassCastException.
        switch (kind) {
            default:
                HomeBreadViewHolder.onLottieComposition(viewHolder, banner, (com.airbnb.lottie.LottieComposition) result);
                break;
            case 1:
                HomeBreadViewHolder.onLottieTaskFailed(viewHolder, banner, (Throwable) result);
                break;
            case 0:
                HomeBreadViewHolder.onLottieFailed(viewHolder, banner, (Throwable) result);
                break;
        }
    }
}
