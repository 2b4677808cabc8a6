/*
 * A PayFrame that always reports frame type 0 and null result JSON, whatever its other fields
 * hold.
 */
package unnamed;

import com.alipay.android.app.json.JSONObject;

public class EmptyWindowFrame extends PayFrame{

    @Override
    public int getFrameType(){
        return 0;
    }

    @Override
    public JSONObject getResultJson2() {
        return null;
    }
}
