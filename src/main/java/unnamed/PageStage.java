/*
 * Fixed set of load-stage constants, each with a label. The integer passed to the constructor is
 * not stored, so only the label tells stages apart.
 */
package unnamed;

/**
 * 加载阶段常量
 */

public class PageStage {

    /**
     * 初始化
     */
    public static final PageStage INIT = new PageStage(1, "init");
    /**
     * 页面生命周期加载
     */
    public static final PageStage LIFE_CYCLE = new PageStage(2, "lifeCycle");
    /**
     * 网络请求阶段
     */
    public static final PageStage NET_WORK = new PageStage(3, "netWork");
    /**
     * 请求网络后解析数据
     */
    public static final PageStage DATA_PARSE = new PageStage(4, "dataParse");
    /**
     * 页面加载
     */
    public static final PageStage PAGE_LOAD = new PageStage(6, "pageLoad");
    /**
     * 创建view
     */
    public static final PageStage CREATE_VIEW = new PageStage(7, "createView");
    /**
     * view和data绑定
     */
    public static final PageStage BIND_DATA = new PageStage(8, "bindData");
    /**
     * Set once in the constructor and only read afterwards.
     */
    private String label;

    /**
     * Package-private, so only code in this package can create stages beyond these seven.
     */
    PageStage(int type, String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
