package unnamed;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.plugin.movie.MovieH5LoginPlugin;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class MovieLoginResultListener implements LoginExtService.OnLoginResultInterface {
    final H5Intent h5ExtService;
    final MovieH5LoginPlugin plugin;

    public MovieLoginResultListener(MovieH5LoginPlugin plugin, H5Intent h5Intent) {
        this.plugin = plugin;
        this.h5ExtService = h5Intent;
    }

    @Override
    public void OnResultStatus(int resultStatus) {
        // Only status 0 continues: access$000's result and the stored intent go to access$100. Any
        // other status is dropped with no reply to the page.
        switch (resultStatus) {
            case 0:
                MovieH5LoginPlugin.access$100(this.plugin, MovieH5LoginPlugin.access$000(this.plugin), this.h5ExtService);
                return;
            default:
                Exist.record(Exist.isActive() ? 1 : 0);
                return;
        }
    }
}
