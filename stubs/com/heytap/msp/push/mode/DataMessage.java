// Stand-in for a phone maker's push SDK (no package registry serves it): push is reported as unsupported; nothing registers and no message arrives.
package com.heytap.msp.push.mode;

/** A data message; only a test builds one. */
public class DataMessage extends BaseMode {
    public static final int TYPE = 4103;

    private String taskID;
    private String eventId;
    private String statisticsExtra;
    private int notifyID;
    private int msgCommand;

    @Override
    public int getType() {
        return TYPE;
    }

    public String getTaskID() { return taskID; }
    public void setTaskID(String taskID) { this.taskID = taskID; }
    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getStatisticsExtra() { return statisticsExtra; }
    public void setStatisticsExtra(String statisticsExtra) { this.statisticsExtra = statisticsExtra; }
    public int getNotifyID() { return notifyID; }
    public void setNotifyID(int notifyID) { this.notifyID = notifyID; }
    public int getMsgCommand() { return msgCommand; }
    public void setMsgCommand(int msgCommand) { this.msgCommand = msgCommand; }
}
