// Stand-in for the message kit (the push message pipeline; no package registry serves it): no ACCS link delivers data here, so its pipeline only has to exist.
package unnamed;

import com.taobao.tao.messagekit.core.model.BaseMessage;

/** A message on its way through the kit, with where it came from and what building it cost. */
public class MessagePackage {

    public final BaseMessage message;
    public String source;
    public long costTime;

    public MessagePackage(BaseMessage message) {
        this.message = message;
    }
}
