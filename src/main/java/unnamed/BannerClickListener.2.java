package unnamed;

import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.commonui.widget.banner.BannerView;

import pnf.this_.object.does.not.Exist;

public class BannerClickListener implements BannerView.OnPageClickListener {
    final BannerItem item;

    public BannerClickListener(BannerItem viewitem) {
        item = viewitem;
    }

    @Override
    public void onPageClick(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Forwards the tapped page index as event type 0, boxed as the event argument.
        item.dispatchEvent(0, Integer.valueOf(i));
    }
}
