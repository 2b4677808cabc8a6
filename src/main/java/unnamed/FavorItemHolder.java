package unnamed;

import android.view.View;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FeedBusinessMediaFavorItemHolder;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

/** The follow button row of a business media feed card; the work is FeedBusinessMediaFavorItemHolder's. */
public class FavorItemHolder extends FeedBusinessMediaFavorItemHolder {

    public void initView(View itemView) {
        initViews(itemView);
    }

    public void bindData(MediaMo media, RecyclerExtDataItem.OnItemEventListener listener, FeedInfoModel info) {
        bind(media, listener, info);
    }
}
