package unnamed;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.plugin.movie.MovieH5LoginPlugin;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class MovieLoginResultHandler implements LoginExtService.OnLoginResultInterface {
    final H5Intent h5ExtService;
    final MovieH5LoginPlugin plugin;

    public MovieLoginResultHandler(MovieH5LoginPlugin plugin, H5Intent h5Intent) {
        this.plugin = plugin;
        this.h5ExtService = h5Intent;
    }

    @Override
    public void OnResultStatus(int resultStatus) {
        // Only status 0 continues: the page reloads the URL from before the login, with the stored
        // intent. Any other status is dropped with no reply to the page.
        switch (resultStatus) {
            case 0:
                this.plugin.loadPage(this.plugin.urlBeforeLogin, this.h5ExtService);
                return;
            default:
                Exist.record(Exist.isActive() ? 1 : 0);
                return;
        }
    }
}
