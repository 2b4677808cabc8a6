/*
 * Settings for one file task. The defaults are priority 10, network 7, callback condition 1,
 * concurrency 3, retry count 0 and enabled true.
 */
package unnamed;

/**
 * 参数封装
 *
 */
public class Param2 {
    /**
     * 文件链接
     */
    public String fileUrl;
    /**
     * 文件存储路径
     */
    public String fileStorePath;
    /**
     * 优先级
     */
    public int priority = 10;
    /**
     * 网络环境
     */
    public int network = 7;
    /**
     * 回调条件
     */
    public int callbackCondition = 1;
    public int concurrency = 3;
    public int retryCount;
    /**
     * 是否启用
     */
    public boolean enabled = true;

    @Override
    public String toString() {
        // Prints only priority, network, callback condition and the store path, plus a fixed
        // callbackType of 1. The URL, concurrency, retry count and enabled flag are left out.
        StringBuilder sb = StringBuilderUtil2.createBuilder( "Param{");
        sb.append("priority=");
        sb.append(priority);
        sb.append(", network=");
        sb.append(network);
        sb.append(", callbackCondition=");
        sb.append(callbackCondition);
        sb.append(", callbackType=");
        sb.append("1");
        sb.append(", fileStorePath='");
        sb.append(fileStorePath);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

}
