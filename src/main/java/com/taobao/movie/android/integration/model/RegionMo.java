/*
 * Region or city model with an id, name, city code, parent id and pinyin. convert builds one from
 * the cornerstone RegionMo and copies only its city code, name and pinyin.
 */
package com.taobao.movie.android.integration.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

/**
 * @desc:指代城市或者遗址地址
 */
public class RegionMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Gives an empty name and the city code "-1", so a converted object keeps these values when
     * its source is null.
     */
    public RegionMo() {
        regionName = "";
        cityCode = "-1";
    }

    public RegionMo(String regionName, String cityCode) {
        this.regionName = regionName;
        this.cityCode = cityCode;
    }

    public long id;
    public String regionName;
    public String cityCode;
    public long parentId;
    public String pinYin;

    /**
     * Always returns a new object and never null; a null source yields the defaults "" and "-1".
     * id and parentId are never copied, so they stay 0.
     */
    public static RegionMo convert(com.alibaba.pictures.cornerstone.common.RegionMo srcRegionMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            Object[] objArray1 = {srcRegionMo};
            return (RegionMo) surgeon.surgeon$dispatch("1", objArray1);
        }
        RegionMo regionMo = new RegionMo();
        if (srcRegionMo != null) {
            regionMo.cityCode = srcRegionMo.getCityCode();
            regionMo.regionName = srcRegionMo.getRegionName();
            regionMo.pinYin = srcRegionMo.getPinYin();
        }
        return regionMo;
    }
}
