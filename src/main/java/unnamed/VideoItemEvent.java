/*
 * Event carrying the VideoListItem whose row was clicked; VideoListItem.onClick posts it on
 * EventBus2.
 */
package unnamed;

/**
 * 点击事件
 *
 */
public class VideoItemEvent {
    public final VideoListItem item;
    public VideoItemEvent(VideoListItem item){
        this.item = item;
    }
}
