/*
 * Declares only a private static ISurgeon hook field and no methods.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

public class SurgeonHolder2 {
  private static transient ISurgeon $surgeonFlag;
}
