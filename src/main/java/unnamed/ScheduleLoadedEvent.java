package unnamed;

/**
 * Posted on the local event bus when the schedule page has loaded its schedules; it carries no
 * data.
 */
public class ScheduleLoadedEvent {
}
