/*
 * Plain holder of launch-scene data: start type, URL-launch flag, current and previous launch
 * time, device level, speed bucket and A/B test bucket. All fields are public, with no checks, and
 * toString prints each one.
 */
package unnamed;

public class SceneInfo {
    /**
     * 启动类型
     *
     */
    public int startType;
    public boolean isUrlLaunch;

    @Override
    public String toString() {
        // Prints every field as name=value inside SceneInfo{...}; a null string field prints as
        // null.
        return "SceneInfo{" +
                "startType=" + startType +
                ", isUrlLaunch=" + isUrlLaunch +
                ", appLaunchTime=" + appLaunchTime +
                ", lastLaunchTime=" + lastLaunchTime +
                ", deviceLevel=" + deviceLevel +
                ", speedBucket=" + speedBucket +
                ", abTestBucket=" + abTestBucket +
                '}';
    }

    /**
     * 应用启动时间
     *
     */
    public long appLaunchTime;

    /**
     * 上次应用启动时间
     *
     */
    public long lastLaunchTime;

    /**
     * device level
     */
    public int deviceLevel;

    /**
     * 网络速度
     *
     */
    public String speedBucket;

    /**
     *
     * AB 实验分组数据
     */
    public String abTestBucket;
}
