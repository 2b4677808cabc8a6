// Stand-in for the interactive-video player SDK's host adapters (the shell's default adapters, absent from the tree): the detail of a play alarm.
package unnamed;

public class DWAlarmData {
    public String code;
    public String extra;
    public String message;
}
