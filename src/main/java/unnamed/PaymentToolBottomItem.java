/*
 * Payment tool item whose only change is the layout returned by getLayoutId. The constructor hands
 * its string to PaymentToolItem.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class PaymentToolBottomItem extends PaymentToolItem
{
  private static transient ISurgeon $surgeonFlag;

  public PaymentToolBottomItem(String paramString)
  {
    super(paramString);
  }

  @Override
  public int getLayoutId()
  {
    // A registered handler for key "1" supplies a boxed Integer that replaces the fixed layout.
    if (InstrumentAPI.support($surgeonFlag, "1"))
    {
      return ((Integer)$surgeonFlag.surgeon$dispatch("1", new Object[] { this })).intValue();
    }
    return R.layout.order_ordering_frag_payment_tool_item_bottom_dummy_125;
  }
}
