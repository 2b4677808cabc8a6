/*
 * Plain holder pairing a data string with a FlybirdActionType; it has public fields and no logic.
 */
package unnamed;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

public class BraletroActionHolder{
    public String data;
    public FlybirdActionType actionType;
}
