package unnamed;

import android.content.Context;

import com.alipay.mobile.h5containerold.plugin.movie.MovieH5OrderPlugin;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class MovieOrderLoginListener implements LoginExtService.OnLoginResultInterface {
    final Context context;
    final String orderId;
    final MovieH5OrderPlugin plugin;

    public MovieOrderLoginListener(MovieH5OrderPlugin plugin, Context context, String str) {
        this.plugin = plugin;
        this.context = context;
        this.orderId = str;
    }

    @Override
    public void OnResultStatus(int resultStatus) {
        // Only status 0 goes on to gotoOrdering with the saved context and orderId. Any other status
        // ends here with no further action.
        switch (resultStatus) {
            case 0:
                this.plugin.gotoOrdering(this.context, this.orderId);
                return;
            default:
                Exist.record(Exist.isActive() ? 1 : 0);
                return;
        }
    }
}
