package unnamed;

import com.taobao.movie.android.app.product.ui.listener.OnExpandNotifyListener;

/** Told when a ticket row is expanded; the row hands itself over as an OnItemExpandListener. */
public interface ExpandNotifyListener extends OnExpandNotifyListener {
}
