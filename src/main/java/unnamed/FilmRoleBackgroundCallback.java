/*
 * Receives the result of a BackgroundManager load for an ArtisteHeaderItem: on success it sets the
 * drawable as the header row's background on the main thread and then clears the load listener of
 * the role picture view. Each method first lets a numbered $surgeonFlag entry take the call.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.WidgetUtil;

public class FilmRoleBackgroundCallback implements BackgroundManager.CallBack {
    private static transient ISurgeon $surgeonFlag;
    final ArtisteHeaderItem header;

    FilmRoleBackgroundCallback(ArtisteHeaderItem header) {
        this.header = header;
    }

    @Override
    public void onSuccess(Object drawable) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, drawable});
            return;
        }
        // The header may have no view holder yet; then the drawable is dropped and nothing else
        // changes.
        if (header.viewHolder != null) {
            // The result is cast to Drawable, so any other object type throws ClassCastException
            // here.
            WidgetUtil.setBackgroundOnMainThread(header.viewHolder.itemView, (Drawable) drawable);
            ((SimpleDraweeView) header.viewHolder.findViewById(R.id.film_role_pic)).setLoadSuccessListener(null);
        }
    }

    @Override
    public void onFail() {
        // A failed load does nothing unless entry 2 handles it.
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
    }
}
