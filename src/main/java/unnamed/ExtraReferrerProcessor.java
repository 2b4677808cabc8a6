/*
 * As a navigation processor, stamps each outgoing Intent with a "referrer" extra that describes
 * where the navigation came from. As a file cache manager, supplies a temporary download directory
 * and creates it on demand.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.NavProcessor;
import com.taobao.downloader.adpater.FileCacheManager;

import java.io.File;

public class ExtraReferrerProcessor implements NavProcessor, FileCacheManager {
        public ExtraReferrerProcessor(int kind) {
        }

        @Override
        public String name() {
            return "ExtraReferrerProcessor";
        }

        @Override
        public boolean skip() {
            return false;
        }

        @Override
        public boolean process(Intent intent, NavContext context) {

            Context ctx = context.getContext();
            // From an Activity, the referrer is its launching Intent's data URI; failing that, an
            // Intent URI holding only its component; failing that, the whole launching Intent. If
            // the Activity has no Intent, nothing is added. Any other Context contributes its
            // package name.
            if (ctx instanceof Activity) {
                Activity activity = ((Activity) ctx);
                Intent referIntent = activity.getIntent();
                if (referIntent != null) {
                    Uri data = referIntent.getData();
                    if (data != null) {
                        intent.putExtra("referrer", data.toString());
                    } else {
                        ComponentName componentName = referIntent.getComponent();
                        if (componentName != null) {
                            intent.putExtra("referrer", new Intent().setComponent(componentName).toUri(0));
                        } else {
                            intent.putExtra("referrer", referIntent.toUri(0));
                        }
                    }
                }
            } else {
                intent.putExtra("referrer", ctx.getPackageName());
            }
            return true;
        }

        @Override
        public String getTmpCache() {
            // External cache storage is preferred. The internal cache dir is used when
            // getExternalCacheDir returns null.
            File file = DownloadComponents.context.getExternalCacheDir();
            if (file == null) {
                file = DownloadComponents.context.getCacheDir();
            }
            File cacheDir = new File(file, File.separator + "downloadsdk" + File.separator + "download-sdk/tmp");
            if (!cacheDir.exists()){
                cacheDir.mkdirs();
            }
            return cacheDir.getAbsolutePath();
        }
    }
