/*
 * Serializable tab that groups a list of ScenicItem under a tab name, with selection,
 * saved-expansion state, index and total. The two constructors either leave every field at its
 * default or set the name and list. A static helper writes debug logs.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean;

import android.util.Log;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import unnamed.AppEnvironment;

/**
 * 景区-场次-展览
 */
public class ScenicTab implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public static final String TAG = "ScenicTab";
    public List<ScenicItem> contentList;
    /**
     * 当前顶部tab选中城市或场馆
     */
    public String tabName;
    /**
     * 记录tab展开收起
     */
    public boolean select;
    /**
     * 记录当前tab子列表状态
     */
    public boolean expandStateSaved = false;
    public int tabIndex;
    public int tabTotal;

    public ScenicTab() {

    }

    public ScenicTab(String tabName, List<ScenicItem> contentList) {
        this.tabName = tabName;
        this.contentList = contentList;
    }

    /**
     * Logs only when the app environment reports debuggable. It logs at error level and appends
     * the current thread name, for example "load t:main".
     */
    public static void log(final String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"1")) {
            surgeon.surgeon$dispatch("1", new Object[]{msg});
            return;
        }

        if (AppEnvironment.INSTANCE.debugable()) {
            Log.e(TAG, msg + " t:" + Thread.currentThread().getName());
        }
    }
}
