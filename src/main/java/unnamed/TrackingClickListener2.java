/*
 * Wraps a click listener so that each click is first recorded by ClickTracker2.track with the
 * stored key, params and a false flag, then passed to delegate; if tracking throws, the delegate
 * is never reached.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Map;

public class TrackingClickListener2 implements View.OnClickListener
{
  private static transient ISurgeon $surgeonFlag;
  final String trackKey;
  final Map trackParams;
  final View.OnClickListener delegate;

  TrackingClickListener2(String trackKey, Map trackParams, View.OnClickListener delegate)
  {
    this.trackKey = trackKey;
    this.trackParams = trackParams;
    this.delegate = delegate;
  }

  @Override
  public void onClick(View v)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      surgeon.surgeon$dispatch("1", new Object[]{this, v});
      return;
    }
    ClickTracker2.track(this.trackKey, this.trackParams, false);
    this.delegate.onClick(v);
  }
}
