/*
 * Turns an error object into one string by joining, with no separator, the toString of each item
 * in its c field; an empty c gives an empty string.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.android.dinamicx.d;

public class DxErrorFormatter {

    @NonNull
    public static String toMessage(d dxError) {
        StringBuilder msg = new StringBuilder();
        if(dxError == null){
            msg.append("dxError is null");
            return msg.toString();
        }
        for (d.a_2 item : dxError.c) {
            msg.append(item.toString());
        }
        return msg.toString();
    }

}
