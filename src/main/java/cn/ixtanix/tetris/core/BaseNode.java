package cn.ixtanix.tetris.core;

import com.alibaba.fastjson.JSONObject;

/**
 * A node of a tetris page: its data item (JSON), its position in the list, and its tracking data.
 */
public class BaseNode {

    private Item item;
    private int offset;
    private final TrackInfo trackInfo = new TrackInfo();

    /** The node's data: a JSON object whose getData() gives its JSON text. */
    public static class Item extends JSONObject {

        public Item() {
        }

        public Item(JSONObject data) {
            if (data != null) {
                putAll(data);
            }
        }

        public String getData() {
            return toJSONString();
        }
    }

    public Item getItem() {
        return item;
    }

    public void setItem(JSONObject item) {
        this.item = item == null ? null : (item instanceof Item ? (Item) item : new Item(item));
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    public TrackInfo getTrackInfoBeta() {
        return trackInfo;
    }

    /** The tracking arguments sent with each click and exposure of this node. */
    public void setTrackInfoBeta(JSONObject args) {
        trackInfo.args = args;
        trackInfo.trackArgs = args;
    }

    /** The JSON text of the item ("{}" when there is none). */
    public String toJSONString() {
        return item == null ? "{}" : item.toJSONString();
    }
}
