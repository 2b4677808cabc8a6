/*
 * Interface for a store of pre-rendered Weex instances keyed by URL. Each Entry keeps its instance
 * and the times that decide whether it is still fresh.
 */
package com.alibaba.aliweex.adapter.module.prerender;

import com.pnf.dex2jar3;
import com.taobao.weex.WXSDKInstance;

import java.util.List;

public interface IPreRenderCache {

    Entry get(String url);

    void put(String url, Entry entry);

    Entry remove(String url);

    int getSize();

    class Entry {
        public String url;
        public List<String> keys;
        public WXSDKInstance instance;
        public long createdTime;
        public long ttl;
        public boolean rendered;

        public boolean isFresh(){
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // With createdTime 1000 and ttl 500, the entry counts as fresh up to and including
            // time 1500.
            return (System.currentTimeMillis() - createdTime) <= ttl;
        }
    }
}
