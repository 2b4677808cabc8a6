package unnamed;

/**
 * EventBus event for a finished Youku account login; screens that show Youku content re-check
 * the account binding when they receive it.
 */
public class YouKuLoginEvent {
}
