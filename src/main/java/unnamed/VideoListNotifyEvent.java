package unnamed;

/**
 * EventBus event for the smart video list page (SmartVideoListFragment subscribes to it). It
 * carries nothing.
 */
public class VideoListNotifyEvent {
}
