/*
 * DX event named "DX_EVENT_PIPELINE_SCHEDULE" that carries stage, index and enabled fields. Two
 * such events count as equivalent when both are of this type, their stages are equal, and the
 * superclass check agrees.
 */
package unnamed;

public class PipelineScheduleEvent extends DXEvent {

    public int stage;
    public int index;
    public boolean enabled;

    public PipelineScheduleEvent() {
        this.eventName = "DX_EVENT_PIPELINE_SCHEDULE";
    }

    @Override
    public boolean isEquivalentTo(DXEvent other) {
        // index and enabled are not compared, so events that differ only in those fields can still
        // be equivalent.
        if (other == null) {
            return false;
        }
        if (!(other instanceof PipelineScheduleEvent)) {
            return false;
        }

        if (stage != ((PipelineScheduleEvent) other).stage) {
            return false;
        }

        return super.isEquivalentTo(other);
    }

    @Override
    public String toString() {
        // Prints stage, sender and eventName, but not index or enabled.
        return StringBuilderUtil2.createBuilder("DXPipelineScheduleEvent{stage=").append(stage)
                .append(", sender=").append(sender)
                .append(", eventName='").append(eventName).append('\'')
                .append(", args=").append((Object) null)
                .append('}').toString();
    }
}
