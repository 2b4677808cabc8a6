/*
 * Lazily built singleton holding a version string. It is "1.3", or "1.2" if
 * CapabilityChecker.check() is false when the instance is built. It has no setter, so the value
 * stays fixed afterwards.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VersionInfo
{
  private static transient ISurgeon $surgeonFlag;
  private static VersionInfo instance = null;
  private String version = "1.3";

  private VersionInfo()
  {
    if (!CapabilityChecker.check())
      this.version = "1.2";
  }

  /**
   * synchronized, so concurrent first calls create only one instance.
   */
  public static synchronized VersionInfo getInstance()
  {
    if (InstrumentAPI.support($surgeonFlag, "1")) {
      return (VersionInfo)$surgeonFlag.surgeon$dispatch("1", new Object[0]);
    }

    if (instance == null)
      instance = new VersionInfo();
    return instance;
  }

  public String getVersion()
  {
    if (InstrumentAPI.support($surgeonFlag, "2")) {
      return (String)$surgeonFlag.surgeon$dispatch("2", new Object[] { this });
    }

    return this.version;
  }
}
