/*
 * Mutable wrapper for a single RedPacketModel, set at construction and replaceable through the
 * public field.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.RedPacketModel;

public class RedPacketHolder {

    public RedPacketHolder(RedPacketModel redPacketModel) {
        this.redPacketModel = redPacketModel;
    }

    public RedPacketModel redPacketModel;

}
