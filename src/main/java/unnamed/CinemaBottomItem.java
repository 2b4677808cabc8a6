/*
 * A coupon list item with no data of its own that renders the cinema bottom item layout. Each
 * override first asks InstrumentAPI whether the static $surgeonFlag hook handles its key. If it
 * does, the call is routed through surgeon$dispatch with the receiver and arguments.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.combolist.component.Item;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CinemaBottomItem extends BaseCouponItem<Void> {
  private static transient ISurgeon $surgeonFlag;

  public CinemaBottomItem(@Nullable Void data) {
    super(null);
  }

  @Override
  public int getLayoutId() {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
    return R.layout.oscar_cinema_activity_cinema_bottom_item;
  }

  @Override
  protected void bindView(@Nullable ItemViewHolder itemViewHolder) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      surgeon.surgeon$dispatch("2", new Object[]{this, itemViewHolder});
    }
  }
}
