package cn.ixtanix.tetris.core.ut;

/** Kind of a tracking event. */
public enum TrackType {
    click,
    expose
}
