/*
 * Loads a JSON style document from the app assets and hands it out through one lazily created
 * shared instance. getInstance uses double-checked locking on the volatile field. getAppStyle
 * reads and parses the asset on first use and then returns the cached object. While the cached
 * object is null, every call reads and parses the asset again.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AppStyleConfig {

    private boolean loaded = false;
    private JSONObject appStyle;
    /**
     * volatile makes other threads see a fully built instance when they pass the unlocked first
     * check.
     */
    private static volatile AppStyleConfig instance;

    private AppStyleConfig() {}

    public static AppStyleConfig getInstance() {

        if (null == instance) {

            synchronized (AppStyleConfig.class) {

                // The second check under the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (null == instance) {

                    instance = new AppStyleConfig();
                }
            }
        }

        return instance;
    }

    public JSONObject getAppStyle() {

        if (null == this.appStyle || !this.loaded) {

            String styleContent = null;

            // If no Context comes back, styleContent stays null and that null goes straight to the
            // parser.
            Context app = com.taobao.android.dinamic.c.a();
            if (null != app) {

                StringBuilder styleBuilder = new StringBuilder();
                BufferedReader styleReader = null;
                InputStream styleInputStream = null;

                try {

                    styleInputStream = app.getAssets().open("dinamic/dx_appstyle.json");
                    styleReader = new BufferedReader(new InputStreamReader(styleInputStream));

                    String line;

                    while ((line = styleReader.readLine()) != null) {

                        // readLine strips line breaks, so lines are joined with no separator. JSON
                        // accepts this because line breaks only count as whitespace between
                        // tokens.
                        styleBuilder.append(line);
                    }

                } catch (IOException ignored) {
                } finally {

                    // The reader is closed first. Closing a BufferedReader also closes the stream
                    // it wraps, so the second close has nothing left to do.
                    try {

                        if (null != styleReader) {

                            styleReader.close();
                        }

                        if (null != styleInputStream) {

                            styleInputStream.close();
                        }

                    } catch (IOException ignored) {
                    }
                }

                // After an IOException, whatever was read before the failure is still parsed.
                styleContent = styleBuilder.toString();
            }

            this.appStyle = JSON.parseObject(styleContent);
            this.loaded = true;
        }

        return this.appStyle;
    }
}
