/*
 * Holds one item's display data as public string fields and formats its update time as a readable
 * timestamp. Every field starts as null. The class is serializable, so the whole bean can be
 * passed around as one object.
 */
package cn.ixtanix.mine.grablist.bean;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemInfoBean implements Serializable {

    /**
     * Shared by all instances and skipped by serialization. When it reports support for a key, the
     * method checks that key and returns the dispatched result instead of running its own logic.
     */
    private static transient ISurgeon $surgeonFlag;


    public String formatTime() {
        String dateStr = "";

        
                // Key "1" lets formatTime hand its work to the dispatcher before any local
                // formatting runs.
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                }
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // If upTime is null or empty, no parse happens and the empty string is
                    // returned.
                    if (!TextUtils.isEmpty(upTime)) {
                        // The String constructor of Date parses upTime as text. If parsing fails,
                        // the catch below prints the error and the empty string is returned.
                        dateStr = simpleDateFormat.format(new Date(upTime));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return dateStr;
            }

    public String id;
    public String name;
    public String artistId;
    public String artistName;
    public String posterImage;
    public String startSellTime;//开抢时间
    public String itemId;
    public String price;
    public String upTime;//信息更新的时间
    public String itemSaleStatus;//表示当前项目是否上架
    public String projectName;
    public String cityName;
    public String spectatorInfo;//观演人
    public String artistImage;
}
