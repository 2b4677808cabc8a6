package unnamed;

/**
 * Posted on the event bus to have the home tabs refresh their look (such as the member tab).
 */
public class TabRefreshEvent {
}
