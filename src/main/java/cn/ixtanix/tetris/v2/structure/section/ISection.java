package cn.ixtanix.tetris.v2.structure.section;

import com.alibaba.fastjson.JSONObject;

/**
 * A section of a v2 tetris page: its view type in the adapter, its component, its item data and
 * the raw JSON it came from.
 */
public interface ISection {

    int getType();

    String getComponentId();

    JSONObject getItem();

    JSONObject getRawData();
}
