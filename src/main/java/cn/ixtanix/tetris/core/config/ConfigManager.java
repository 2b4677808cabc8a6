/*
 * Keeps one process-wide registry that maps component names to numeric view types and loads each
 * component's JSON settings on first use. The constructor reads the raw resource named components
 * line by line and gives each name the next id. getComponentTypeId turns a name into that id for
 * the adapter, and getComponentConfig turns the id back into settings by reading the raw resource
 * of the same name. Both lookups share the two maps filled in the constructor, and parsed settings
 * are cached back into the id map.
 */
package cn.ixtanix.tetris.core.config;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 单例，数据统一管理
 */
public class ConfigManager {

     static ConfigManager instance;
    private Context context;

    AtomicInteger idCounter;

    /**
     * Name to view type, used by the adapter when picking a row type.
     */
    private final ConcurrentHashMap<String, Integer> nameToId;
    /**
     * View type to a pair of component name and its parsed settings, the settings being null until
     * first loaded.
     */
    private final SparseArray<Pair<String, ComponentConfig>> idToConfig;


    private ConfigManager(Context context) {
        this.context = context.getApplicationContext();
        // incrementAndGet raises the counter before returning it, so the first listed name gets
        // 102, the second 103.
        idCounter = new AtomicInteger(101);
        nameToId = new ConcurrentHashMap<>();
        idToConfig = new SparseArray<>(10);
        int id = context.getResources().getIdentifier("components", "raw", context.getPackageName());
        InputStream inputStream = context.getResources().openRawResource(id);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            String line = reader.readLine();
            // Reading stops at end of file or at the first empty line; names after a blank line
            // get no id.
            while (line != null && !line.isEmpty()) {
                int cid = idCounter.incrementAndGet();
                nameToId.put(line, cid);
                idToConfig.put(cid, new Pair<>(line, null));
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
            e.getMessage();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
        /**
         * The application context of the first caller is kept for all later lookups.
         */
        public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public ComponentConfig getComponentConfig(int type) {
        Pair<String, ComponentConfig> component = idToConfig.get(type);
        if (component == null) {
            return null;
        }
        // Settings already parsed are returned without touching resources again.
        ComponentConfig config = component.second;
        if (config != null) {
            return config;
        }
        String jsonName = component.first;
        if (jsonName == null || jsonName.isEmpty()) {
            return config;
        }

        BufferedReader reader = null;
        try {
            // The stored name is also the raw resource name of the file that holds this
            // component's JSON.
            int id = context.getResources().getIdentifier(jsonName, "raw", context.getPackageName());
            InputStream inputStream = context.getResources().openRawResource(id);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer buffer = new StringBuffer();
            String jsonstr = reader.readLine() ;
            // Lines are joined without separators before parsing.
            while (jsonstr != null) {
                buffer.append(jsonstr);
                jsonstr = reader.readLine();
            }
            JSONObject componentobj = (JSONObject) JSON.parse(buffer.toString());
            ComponentConfig componentConfig = null;
            if (componentobj != null && componentobj.containsKey("component")) {
                // Only the object under the key component is mapped; a file without that key gives
                // null settings.
                componentConfig = JSON.parseObject(componentobj.getString("component").toString(),
                    ComponentConfig.class);
            }
            if (componentConfig != null) {
                config = componentConfig;
            }
            ///缓存解析结果
            idToConfig.put(type, new Pair<>(jsonName, componentConfig));
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Any read or parse error is printed and null is returned.
        return config;
    }

    /**
     * Null, empty or unregistered names give 0; registered names give their id, 102 or higher.
     */
    public int getComponentTypeId(String componentId) {
        if (componentId != null && !componentId.isEmpty() && nameToId.get(componentId) != null) {
            return nameToId.get(componentId);
        }
        return 0;
    }

}
