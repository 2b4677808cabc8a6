/*
 * Sets a TextView's text, prefixing "已关注   " (followed) when mediaMo is non-null with favorMedia
 * true; a surgeon hook may take over the call.
 */
package unnamed;

import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.friend.model.MediaMo;

public class MediaFollowTextHelper {
    private static transient ISurgeon $surgeonFlag;

    public static void setMediaFollowText(TextView tv, String text, MediaMo mediaMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{tv, text, mediaMo});
            return;
        }

        tv.setText(mediaMo != null && mediaMo.favorMedia ? StringConcatUtils.concat("已关注   ", text) : text);
    }
}
