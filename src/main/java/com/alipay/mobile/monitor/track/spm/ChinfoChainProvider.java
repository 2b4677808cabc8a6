/*
 * Content provider that keeps page chinfo records in two linked structures: a bounded queue of the
 * last ten pages recorded, which keeps pages after they are left, and a stack of pages still open.
 * Inserts, chinfo updates and deletes are handed to a single-thread executor, so callers return at
 * once, and each of them rebuilds the cached JSON chains afterwards. Queries return a one-row
 * cursor holding one string chosen by the first projection entry. That string comes from the
 * caches or a fresh build, from the page stack, or from other managers. onCreate must run before
 * any other call, since it creates the structures and the executor.
 */
package com.alipay.mobile.monitor.track.spm;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.track.tracker.trace.StartupManager;
import com.alipay.mobile.monitor.track.tracker.usertrack.MultiProcessTraceManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChinfoChainProvider extends ContentProvider {
    /**
     * Holds the last ten recorded pages in visiting order, oldest first. Pages stay here after
     * they are popped from pageStack, which is how the original chain keeps history.
     */
    private LimitQueue<PageChinfo> pageQueue;
    /**
     * Holds the pages currently open, bottom first. It shares the same PageChinfo objects with
     * pageQueue, so a change made through either one is seen in both.
     */
    private Stack<PageChinfo>      pageStack;
    /**
     * Rebuilt by refreshCaches after each insert, chinfo update and delete, and read by queries
     * when the cache switch in SpmTrackIntegrator is on.
     */
    private String cachedOriginalChinfo;
    private String cachedFilteredChinfo;
    /**
     * A single worker with a 60-slot queue, so writes and pooled queries run one at a time in
     * submission order. When the queue is full, execute and submit throw
     * RejectedExecutionException.
     */
    private ThreadPoolExecutor     executor;
    /**
     * Set in onCreate and null until then; callers in the same process use it to query directly
     * instead of going through a ContentResolver.
     */
    public static ChinfoChainProvider instance;

    @Override
    public boolean onCreate() {
        pageQueue = new LimitQueue<PageChinfo>(10);
        pageStack = new Stack<PageChinfo>();
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(60));
        instance = this;
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, final ContentValues values) {
        // The record is written later on the executor, so this returns before the page is stored;
        // the caches are rebuilt right after it in the same task.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                recordPageChinfo(values);
                refreshCaches();
            }
        });
        return uri;
    }

    private synchronized void recordPageChinfo(ContentValues values) {
        //提取入参
        String newChinfo = (String) values.get(ChinfoChainManager.CHINFO_KEY);
        String viewKey = (String) values.get(ChinfoChainManager.VIEW_KEY);
        Boolean isForce = values.getAsBoolean(ChinfoChainManager.FORCE_UPDATE_KEY);
        //未提取到页面，不进行记录
        if (TextUtils.isEmpty(newChinfo)) {
            return;
        }
        //记录当前页面
        PageChinfo pageChinfo = new PageChinfo(newChinfo, viewKey);
        //如果栈为空，直接记录
        if (pageStack.empty()) {
            //入队与入栈
            pageQueue.offer(pageChinfo);
            pageStack.push(pageChinfo);
        }
        //栈不为空
        else {
            // Example: with stack [A], an insert with viewKey B pushes B and appends it to the
            // queue. A second insert with viewKey B changes nothing unless isForce is true; in
            // that case SpmUtils.refreshParam folds the new chinfo into B's and B is marked as not
            // left.
            PageChinfo lastPage = pageStack.peek();
            //当前页面入栈，仅在切换view时触发
            if (!lastPage.getPageKey().equals(viewKey)) {
                //新页面入队与入栈
                pageQueue.offer(pageChinfo);
                pageStack.push(pageChinfo);
            }
            //无需入栈，直接更新参数
            else {
                //强制刷新，更新栈top的chinfo
                if (Boolean.TRUE.equals(isForce)) {
                    String preChinfo = lastPage.getChinfo();
                    String chinfo = SpmUtils.refreshParam(newChinfo, preChinfo);
                    lastPage.setChinfo(chinfo);
                    lastPage.setBack(false);
                }
            }
        }
    }

    /**
     * Gives the same result as query, for callers that hold the instance and call it directly.
     */
    public Cursor queryInMainProcess(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return query(uri, strings, s, strings1, s1);
    }

    @Override
    public Cursor query(Uri uri, final String[] strings, final String s, final String[] strings1, String s1) {
        Cursor result;
        // With the pool switch off, the query runs on the calling thread and only waits for the
        // lock, so it can run before writes still waiting in the executor.
        if (!SpmTrackIntegrator.getInstance().isGetChinfoChainUsePool()) {
            result = queryChinfo(strings, strings1);
        } else {
            try{
                Future<Cursor> future = executor.submit(new Callable<Cursor>() {
                    @Override
                    public Cursor call(){
                        return queryChinfo(strings,strings1);
                    }
                });
                // Because the executor has one thread, the query runs after every write queued
                // before it. A wait over 1000 ms, a rejected task or any error gives a cursor
                // whose string is null.
                result = future.get(1000,TimeUnit.MILLISECONDS);
            }catch (Throwable e){
                result = new ChinfoCursor(null);
            }
        }
        return result;
    }
    private synchronized Cursor queryChinfo(String[] strings, String[] strings1){
        String chinfo = null;
        try {
            if (strings != null && strings.length > 0) {
                // The first projection entry selects what to return; an empty projection or an
                // unknown name gives a null string.
                switch (strings[0]) {
                case "original":
                    if (SpmTrackIntegrator.getInstance().isGetChinfoChainUseCache()) {
                        chinfo = cachedOriginalChinfo;
                    } else {
                        chinfo = buildOriginalChinfo();
                    }
                    break;
                case "filtered":
                    if (SpmTrackIntegrator.getInstance().isGetChinfoChainUseCache()) {
                        chinfo = cachedFilteredChinfo;
                    } else {
                        chinfo = buildFilteredChinfo();
                    }
                    break;
                case "loggingInfoNew":
                    chinfo = MultiProcessTraceManager.getLastUserPageInMainProcess(strings1);
                    break;
                case "torchGPath":
                    // Only exactly two selection args, the chain id and then the node id as
                    // TorchGPathManager sends them, reach the registered hook. getTorchGPath sends
                    // none and so gets the cached value.
                    boolean isSelectionParamsValid = strings1 != null && strings1.length == 2;
                    //判断入参有效性，有监控钩子函数则调用，无则返回缓存
                    if (isSelectionParamsValid && TorchGPathManager.getInstance().getTorchGPathProvider() != null) {
                        chinfo = TorchGPathManager.getInstance().getTorchGPathProvider().getTorchGPath(strings1[0], strings1[1]);
                    } else {
                        chinfo = TorchGPathManager.getInstance().getTorchGPathCache();
                    }
                    break;
                case "startup":
                    chinfo = StartupManager.getStartup();
                    break;
                case "first":
                    if (!pageStack.empty()) {
                        // Returns the bottom of the stack, reparsed as JSON. An empty stack gives
                        // null, and a value that is not a JSON object is caught below and also
                        // gives null.
                        chinfo = new JSONObject(pageStack.firstElement().getChinfo()).toString();
                    }
                    break;
                default:
                    break;
                }
            }
        } catch (Throwable exp) {
            // ignore
        }
        // Any exception inside the switch leaves chinfo null, still wrapped in a one-row cursor.
        return new ChinfoCursor(chinfo);
    }


    @Override
    public synchronized int update(Uri uri, final ContentValues contentValues, final String s, final String[] strings) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The selection string picks the action; a null or unknown selection does nothing,
                // yet 1 is still returned.
                if (s != null) {
                    switch (s) {
                    case "loggingInfoUpdate":
                        MultiProcessTraceManager.updateUserPageInMainProcess(contentValues);
                        break;
                    case "loggingInfoUpdateTrace":
                        MultiProcessTraceManager.updateTraceInMainProcess(contentValues);
                        break;
                    case "chinfoChain":
                        updateChinfo(contentValues);
                        break;
                    default:
                        break;
                    }
                }
            }
        });
        // The count is fixed at 1 because the work runs later on the executor.
        return 1;
    }

    public synchronized void updateChinfo(ContentValues values) {
        //提取chinfo,校验有效性，有效才更新
        String chinfo = (String) values.get(ChinfoChainManager.CHINFO_KEY);
        if (!TextUtils.isEmpty(chinfo)) {
            //如果pageQueue为空，记录错误日志并返回
            if (pageQueue.size() == 0) {
                LoggerFactory.getTraceLogger().error("ChinfoChainProvider", "update(): chinfoChain is empty");
                return;
            }

            // The target is the newest page in the queue, which is not the stack top if that page
            // has since been popped by a delete.
            String lastRealChinfo = pageQueue.getLast().getChinfo();
            String newChinfo = mergeChinfo(chinfo, lastRealChinfo);
            //更新最后一页面chinfo
            pageQueue.getLast().setChinfo(newChinfo);
        }
        // Runs even for an empty chinfo, so the caches are rebuilt either way.
        refreshCaches();
    }

    @Override
    public synchronized int delete(Uri uri, String s, final String[] pageKeys) {
        // The selection string is not read. Each page key in the args is popped later on the
        // executor, and 0 is returned before any page is removed.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                doDelete(pageKeys);
                refreshCaches();
            }
        });
        return 0;
    }

    public synchronized void doDelete(final String[] pageKeys) {
        // Null or empty keys are skipped, and keys not on the stack change nothing.
        if (pageKeys != null && pageKeys.length > 0) {
            for (int i = 0; i < pageKeys.length; i++) {
                String pageKey = pageKeys[i];
                if (!TextUtils.isEmpty(pageKey)) {
                    popPageChinfo(pageKey);
                }
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private String buildOriginalChinfo() {
        String originalChinfo = null;
        try {
            JSONArray jsonArray = new JSONArray();
            // Entries are listed oldest first, and a page left by a delete carries "isBack":"1". A
            // single entry that is not a JSON object makes the whole result null.
            for (int i = 0; i < pageQueue.size(); i++) {
                String pageChinfo = pageQueue.get(i).getChinfo();
                JSONObject jsonObject = new JSONObject(pageChinfo);
                //在离栈页面中标记
                if (pageQueue.get(i).isBack()) {
                    jsonObject.put("isBack","1");
                }
                jsonArray.put(jsonObject);
            }
            originalChinfo = jsonArray.toString();
        } catch (Exception e) {
            //ignore
        }
        return originalChinfo;
    }

    private String buildFilteredChinfo() {
        String filteredChinfo = null;
        try {
            JSONArray jsonArray = new JSONArray();
            //filteredChinfo 只取最后10个
            int index = pageStack.size() >= 10 ? pageStack.size() - 10 : 0;
            for (int i = index; i < pageStack.size(); i++) {
                String pageChinfo = pageStack.get(i).getChinfo();
                JSONObject jsonObject = new JSONObject(pageChinfo);
                jsonArray.put(jsonObject);
            }
            filteredChinfo = jsonArray.toString();
        } catch (Exception e) {
            //ignore
        }
        return filteredChinfo;
    }
    /**
     * Both caches are rebuilt together under the provider's lock, which queryChinfo also holds, so
     * a cached read sees both from the same state.
     */
    final synchronized void refreshCaches() {
        cachedOriginalChinfo = buildOriginalChinfo();
        cachedFilteredChinfo = buildFilteredChinfo();
    }

    private void popPageChinfo(String pageKey) {
        // Pops from the top down to and including the first match, marking each popped page as
        // left. Example: with stack A, B, C and key B, it pops C and then B, leaving A; both pages
        // stay in pageQueue with their back flag set.
        if (hasPageKey(pageKey)) {
            PageChinfo p;
            do {
                // The key was already found above, so this guard only stops the loop on an empty
                // stack.
                if (pageStack.empty()) {
                    break;
                }
                p = pageStack.pop();
                p.setBack(true);
            } while (!p.getPageKey().equals(pageKey));
        }
    }

    /**
     * 判断页面栈中是否包含指定页面
     */
    private boolean hasPageKey(String pageKey) {
        Iterator<PageChinfo> iterator = pageStack.iterator();
        while (iterator.hasNext()) {
            PageChinfo p = iterator.next();
            if (p.getPageKey().equals(pageKey)) {
                return true;
            }
        }
        return false;
    }

    private static String mergeChinfo(String pageChinfo,String previousChinfo) {
        //策略5，如果page更新的chinfo为null，直接返回上次chinfo
        if (pageChinfo == null) {
            return previousChinfo;
        }
        //策略4，如果上次chinfo = null, page更新的chinfo有值，直接返回page更新的chinfo
        if (previousChinfo == null) {
            return pageChinfo;
        }
        // From here both strings are non-null, and each must parse to a map before any merge
        // happens.
        Map<String, String> newApChinfoMap = SpmUtils.parseJsonToMap(pageChinfo);
        //策略3，更新的chinfo无json形式，直接返回上次的chinfo
        if (newApChinfoMap == null) {
            return previousChinfo;
        }
        Map<String, String> apChinfoMap = SpmUtils.parseJsonToMap(previousChinfo);
        //策略2，上次chinfo无json形式，直接返回最新的chinfo
        if (apChinfoMap == null) {
            return pageChinfo;
        }
        String apChinfo = newApChinfoMap.get(ChinfoChainManager.CHINFO_KEY);
        String oldApChinfo = apChinfoMap.get(ChinfoChainManager.CHINFO_KEY);
        //策略1，old和new的chinfo一致，才可以进行参数合并
        if (TextUtils.isEmpty(apChinfo) || !apChinfo.equals(oldApChinfo)) {
            return previousChinfo;
        }
        return SpmUtils.refreshParam(pageChinfo, previousChinfo);
    }

    //用于保存最后若干条chinfo
    private class LimitQueue<E> {
        private LinkedList<E> items;
        private int           capacity;

        LimitQueue(int limit) {
            this.items = new LinkedList<>();
            capacity = limit;
        }

        void offer(E object) {
            // At capacity the oldest element is dropped first, so with a limit of 10 the eleventh
            // page pushes out the first.
            if (this.items.size() >= capacity) {
                items.poll();
            }
            items.offer(object);

        }

        E pollLast() {
            return items.pollLast();
        }

        E getLast() {
            return items.getLast();
        }

        E get(int i) {
            return items.get(i);
        }

        int size() {
            return items.size();
        }
    }

    /**
     * A one-row, one-column cursor named chinfo_chain that wraps a single string, which may be
     * null.
     */
    class ChinfoCursor extends AbstractCursor {

        private String chinfo;

        ChinfoCursor(String chinfo) {
            this.chinfo = chinfo;
        }

        @Override
        public int getCount() {
            // Always reports one row, so moveToFirst succeeds even when the string is null.
            return 1;
        }

        @Override
        public String[] getColumnNames() {
            return new String[]{"chinfo_chain"};
        }

        @Override
        public String getString(int column) {
            // Returns the same string for any column index.
            return chinfo;
        }

        @Override
        public short getShort(int column) {
            // The numeric getters return 0 because the only value held is a string.
            return 0;
        }

        @Override
        public int getInt(int column) {
            return 0;
        }

        @Override
        public long getLong(int column) {
            return 0;
        }

        @Override
        public float getFloat(int column) {
            return 0;
        }

        @Override
        public double getDouble(int column) {
            return 0;
        }

        @Override
        public boolean isNull(int column) {
            // Reports non-null for every column, so readers must check getString's result for null
            // themselves.
            return false;
        }
    }
}
