/*
 * Holds the server time string, which TimeSyncCallback parses as milliseconds.
 */
package unnamed;

/**
 * description：请求服务器时间的返回值
 */
public class TimeResponse {
    public String serverTime;
}
