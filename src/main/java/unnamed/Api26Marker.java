package unnamed;

import android.annotation.TargetApi;

import com.alibaba.surgeon.bridge.ISurgeon;

@TargetApi(26)
public final class Api26Marker
{
  private static transient ISurgeon $surgeonFlag;
}
