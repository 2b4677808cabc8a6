// Stand-in for internals of the app-monitoring SDK (no package registry serves it): events are accepted and dropped; pools simply make new objects.
package com.alibaba.appmonitor.pool;

import com.alibaba.fastjson.JSONArray;

public class ReuseJSONArray extends JSONArray {
}
