package cn.ixtanix.tetris.core;

import com.alibaba.fastjson.JSONObject;

/**
 * Tracking data of a node: the spm parts (spmB, trackB, trackC), the area, and the arguments that
 * go with each click and exposure (args and trackArgs hold the same object).
 */
public class TrackInfo {

    public String spmB;
    public String trackB;
    public String trackC;
    public String trackArea;
    public JSONObject args;
    public JSONObject trackArgs;
}
