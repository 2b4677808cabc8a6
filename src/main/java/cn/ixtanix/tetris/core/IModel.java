package cn.ixtanix.tetris.core;

/**
 * Model of a tetris component: filled from its node.
 */
public interface IModel {

    void parseModel(BaseNode node);

    TrackInfo getTrackInfo();
}
