package cn.ixtanix.tetris.core;

/**
 * Base model: keeps the tracking data of the node it was parsed from.
 */
public abstract class AbsModel implements IModel {

    private TrackInfo trackInfo;

    /** Takes the node's tracking data, then lets the model read the node. */
    public void parse(BaseNode node) {
        trackInfo = node == null ? null : node.getTrackInfo();
        parseModel(node);
    }

    @Override
    public TrackInfo getTrackInfo() {
        return trackInfo;
    }
}
