package com.alibaba.pictures.bricks.component.reservation;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A grab-list entry as the server keeps it for the user: the project, the reserved spectators and
 * the chosen sku. Times are millisecond stamps held as strings.
 */
public class ServerItemBean implements Serializable {
    public String id;
    public String name;
    public String artistId;
    public String artistName;
    public String artistImage;
    public String posterImage;
    public String startSellTime;
    public String itemSaleStatus;
    public String spectatorInfo;
    public String skuId;
    public String skuReserveTime;
    public int auctionUnit = 1;
    public boolean packagesFlag;
    public int priceCount;
    public String priceId;
    public String dateId;
    public String price;
    public String performId;
    public String performName;

    /** startSellTime as yyyy-MM-dd HH:mm:ss; "" when it is empty or no stamp. */
    public String formatTime() {
        try {
            if (!TextUtils.isEmpty(startSellTime)) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(startSellTime)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
