/*
 * Bridge plugin that starts a code scan or a face scan and returns the scanned code, plus its type
 * when present, to the calling page. execute routes the action name to scan or scanFace. Each one
 * passes the plugin's context and a callback to Scancode, and the callback builds a WVResult and
 * hands it to the callback context.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.WindVaneInterface;

import com.taobao.android.scancode.common.object.ScancodeResult;
import com.taobao.android.scancode.common.object.ScancodeType;
import com.taobao.android.scancode.common.util.Scancode;

public class ScancodePlugin extends WVApiPlugin {
    @WindVaneInterface
    public void scan(final WVCallBackContext callBackContext)
    {
        // Starts the scan through Scancode.c; the callback answers through callBackContext.j with
        // the WVResult itself.
        Scancode.c(this.mContext, new Scancode.ScanCallback() {
            @Override
            public void process(ScancodeResult scancodeResult) {
                WVResult result = new WVResult();
                result.b("code", scancodeResult.code);
                // The type entry is added only when the scan reports a type; the code entry is
                // always added.
                if (scancodeResult.type != null) {
                    result.b("type", scancodeResult.type.toString());
                }
                result.h();
                callBackContext.j(result);
            }
        });
    }
    @WindVaneInterface
    public void scanFace(final WVCallBackContext callBackContext, String uploadUrl)
    {
        // Unlike scan, this goes through Scancode.d with uploadUrl and ScancodeType.FACE, and
        // answers through callBackContext.k with result.i().
        Scancode.d(this.mContext, new Scancode.ScanCallback() {
            @Override
            public void process(ScancodeResult scancodeResult) {
                WVResult result = new WVResult();
                result.b("code", scancodeResult.code);
                if (scancodeResult.type != null) {
                    result.b("type", scancodeResult.type.toString());
                }
                result.h();
                callBackContext.k(result.i());
            }
        },uploadUrl, ScancodeType.FACE);
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callBackContext) {
        // The raw params string is passed to scanFace as its upload URL; any other action returns
        // false and starts nothing.
        if(action.equals("scan"))
        {
            this.scan(callBackContext);
            return true;
        }
        else if(action.equals("scanFace"))
        {
            this.scanFace(callBackContext,params);
            return true;
        }
        return false;
    }
}
