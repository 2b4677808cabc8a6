/*
 * Option-list presenter for a single show: the channel id is the "showid" extra, null if absent,
 * and the show option is fixed at 12.
 */
package unnamed;

import android.os.Bundle;

public class ShowPageConfig extends ArticleShowOptionListPresenter {
    private String showId;

    @Override
    public void initParam(Bundle extras) {
        super.initParam(extras);
        if (extras != null) {
            showId = extras.getString("showid");
        }
    }

    @Override
    public String getChannelId() {
        return showId;
    }

    @Override
    public int getShowOption() {
        return 12;
    }
}
