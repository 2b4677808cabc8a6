/*
 * A serializable highlight section with a title and a list of content strings, plus a getter that
 * falls back to a fixed default title.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class ProjectHighLight implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public List<String> content;
    public String title;

    public String compatGetTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // TextUtils.isEmpty is true for both null and a zero-length title, so in either case the
        // fixed default string is returned in place of the field.
        return !TextUtils.isEmpty(this.title) ? this.title : "演出亮点";
    }
}
