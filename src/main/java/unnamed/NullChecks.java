/*
 * Null checks over Objects.requireNonNull that return their argument, so they can sit inside
 * expressions. Each first checks whether InstrumentAPI.support accepts $surgeonFlag for its id. If
 * it does, the result of surgeon$dispatch is returned instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

public class NullChecks
{
  private static transient ISurgeon $surgeonFlag;

  public static <T> T requireNonNull(T paramT)
  {
    ISurgeon localObject = $surgeonFlag;
    if (InstrumentAPI.support(localObject, "1"))
    {
      return (T) localObject.surgeon$dispatch("1", new Object[]{paramT});
    }
    Objects.requireNonNull(paramT);
    return paramT;
  }

  public static <T> T requireNonNull(T paramT, String paramString)
  {
    ISurgeon localObject = $surgeonFlag;
    if (InstrumentAPI.support(localObject, "2"))
    {
      return (T) localObject.surgeon$dispatch("2", new Object[]{paramT, paramString});
    }
    // A null paramT throws NullPointerException with paramString as the message.
    Objects.requireNonNull(paramT, paramString);
    return paramT;
  }
}
