/*
 * Supplies the layout id LoadingState asks for through getLayoutId; when the static patch handler
 * supports id "1" it returns that handler's result instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;

public class FeedInfoLoadingState extends LoadingState {
  private static transient ISurgeon $surgeonFlag;

  @Override
  protected int getLayoutId() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return R.layout.statemanager_feed_info_loading_layout;
  }
}
