package unnamed;

import com.taobao.movie.android.commonui.utils.SpringInterpolator;

/**
 * The happy-coin banner's drop-in curve: the common damped spring with the given period factor.
 */
public class CoinInterpolator extends SpringInterpolator {
    public CoinInterpolator(float factor) {
        super(factor);
    }
}
