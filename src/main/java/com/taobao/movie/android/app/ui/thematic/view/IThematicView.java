/*
 * View callbacks for a thematic pages list: first data, further pages or their failure, whether
 * more can load, and refresh completion.
 */
package com.taobao.movie.android.app.ui.thematic.view;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ThematicPagesMo;

public interface IThematicView extends ILceeView {
    void onMoreDataFailed();
    void onDataRecv(ThematicPagesMo thematicPages);
    void onMoreDataRecv(ThematicPagesMo thematicPages);
    void canLoadMore(boolean more);

    void refreshHasFinished();
}
