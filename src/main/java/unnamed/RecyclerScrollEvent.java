/*
 * Event carrying a recycler scroll's deltas and offsets on both axes, a user id and the DinamicX
 * widget node it belongs to. It is built with an event id, and the values are then filled in one
 * by one through the setters. toString renders all of these values.
 */
package unnamed;

import com.taobao.android.dinamicx.widget.DXWidgetNode;

public class RecyclerScrollEvent extends BaseEvent {

    protected int deltaY, deltaX, offsetY, offsetX;

    public void setDeltaX(int deltaX) {
        this.deltaX = deltaX;
    }

    public void setDeltaY(int deltaY) {
        this.deltaY = deltaY;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSelfWidget(DXWidgetNode selfWidget) {
        this.selfWidget = selfWidget;
    }

    protected String userId;

    protected DXWidgetNode selfWidget;

    public RecyclerScrollEvent(long eventId) {
        super(eventId);
    }

    @Override
    public String toString() {
        // With all numbers zero and nothing else set, the result is DXRecyclerEvent{, deltaY=0,
        // deltaX=0, offsetY=0, offsetX=0, userId='null', selfWidget=null}; the event id is not
        // included.
        final StringBuilder sb = new StringBuilder("DXRecyclerEvent{");
        sb.append(", deltaY=").append(deltaY);
        sb.append(", deltaX=").append(deltaX);
        sb.append(", offsetY=").append(offsetY);
        sb.append(", offsetX=").append(offsetX);
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", selfWidget=").append(selfWidget);
        sb.append('}');
        return sb.toString();
    }
}
