/*
 * Mutable holder for five long timestamps, exposed through plain getters and setters with no
 * validation. Each field reads zero until set, and nothing here orders or relates the values, so
 * callers decide what each one means and when it is written.
 */
package unnamed;

public final class TimeStats {

    private long firstTime;
    private long secondTime;
    private long lastTime;
    private long startTime;
    private long endTime;

    public long getLastTime() {
        return this.lastTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getFirstTime() {
        return this.firstTime;
    }

    public long getSecondTime() {
        return this.secondTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    public void setSecondTime(long secondTime) {
        this.secondTime = secondTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
