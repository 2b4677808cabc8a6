/*
 * Supplies the check-code image and the answer check for the ACCS path, backed by a CheckCodeDO
 * read from the launching Intent's "checkcode" extra. parseIntent must run first; until it sets
 * that object, getImageData yields null and validate returns true.
 */
package mtopsdk.extra.antiattack;

import android.content.Context;
import android.content.Intent;

import com.taobao.accs.antibrush.AntiBrush;
import com.taobao.accs.antibrush.CheckCodeDO;
import com.taobao.accs.utl.ALog;

public class AccsCheckCodeValidate implements ICheckCodeValidate {

    private CheckCodeDO checkCode;
    private Context context;


    public AccsCheckCodeValidate(Context context) {
        // Keeps the application context, so this instance holds no reference to the launching
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public byte[] getImageData() {
        return (checkCode == null) ? null : AntiBrush.a(context, checkCode.imageUrl);
    }

    @Override
    public boolean validate(String checkcode) {
        return (checkCode == null) ? true : AntiBrush.a(context, checkcode, checkCode);
    }

    @Override
    public void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            checkCode = (CheckCodeDO) intent.getSerializableExtra("checkcode");
        } catch (Exception e) {
            ALog.e("AccsCheckCodeValidate", "parseIntent fail", e);
        }
    }

    @Override
    public void reset() {
        AntiBrush.a(context, false);
    }

}
