/*
 * Loads sync configuration JSON as text, either from the bundled asset syncConfig.json or from
 * syncConfigSdcard.json in the root of external storage. Both public readers catch IOException and
 * return an empty string, which SyncConfigManager treats as no config.
 */
package com.taobao.movie.android.common.sync.config;

import android.content.res.AssetManager;
import android.os.Environment;

import com.taobao.movie.android.common.sync.util.LogUtilDemo;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadWriteConfigHelper {
    private static final String logTag;  //日志标签

    static{
        logTag = "sync_demo_" + ReadWriteConfigHelper.class.getSimpleName();
    }

    public static String readDefaultSyncConfig(){
        String json = "";
        try {
            // A missing asset or a read failure leaves json as an empty string.
            json = readAssetText("syncConfig.json");
        } catch (IOException e) {
            LogUtilDemo.logError(logTag, "getDefaultSyncConfig:[ IOException="+e+" ]");
        }

        return json;
    }

    public static String readSdcardSyncConfig(){
        String json = "";
        try {
            // Returns an empty string when the file is absent or external storage cannot be read.
            json = readSdcardFile("syncConfigSdcard.json");
        } catch (IOException e) {
            LogUtilDemo.logError(logTag, "getSdcardSyncConfig: [ 读sd卡中的配置文件失败 ][ IOException="+e+" ]");
        }

        return json;
    }

    private static String readAssetText(String fileName) throws IOException{
        StringBuilder content = new StringBuilder();
        BufferedReader br = null;
        try {
            AssetManager asset = MovieAppInfo.getInstance().getContext().getAssets();
            br = new BufferedReader(new InputStreamReader(asset.open(fileName)));
            // readLine strips line terminators and lines are appended with no separator, so a file
            // whose two lines are { and } comes back as {}.
            String s = br.readLine();
            while(s != null){
                content.append(s);
                s = br.readLine();
            }
        } catch (IOException e) {
            throw e;
        } finally {
            // Closing in finally releases the stream on both success and failure; an exception
            // from close would replace any exception already being thrown.
            if(br != null){
                br.close();
            }
        }

        return content.toString();
    }

    private static String readSdcardFile(String fileName)throws IOException {
        StringBuilder content = new StringBuilder();
        BufferedReader br = null;
        try {
            // This is the shared storage root, so the file is looked up directly there rather than
            // in an app-specific folder.
            File dir = Environment.getExternalStorageDirectory();
            File file = new File(dir, fileName);
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String s = br.readLine();
            while(s != null){
                content.append(s);
                s = br.readLine();
            }
        } catch (IOException e) {
            throw e;
        } finally {
            if(br != null){
                br.close();
            }
        }

        return content.toString();
    }

}
