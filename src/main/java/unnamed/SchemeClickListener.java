/*
 * Click handler that asks MovieNavigator to open a URL with the context of a TicketHeaderItem;
 * entry 1 of $surgeonFlag may take over the click.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class SchemeClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final TicketHeaderItem host;
    final String url;

    SchemeClickListener(TicketHeaderItem host,String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // The header's context is read at click time, not at construction.
        MovieNavigator.canOpenUrl(host.context, url);
    }
}
