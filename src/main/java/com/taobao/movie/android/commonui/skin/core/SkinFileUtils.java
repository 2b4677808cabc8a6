/*
 * Builds local file paths for skin images. The static block fixes the skin directory as a skins
 * folder under the app's files directory. resolveSkinPath searches the stored style text for the
 * given name with an @3x, @2x or plain .png suffix, in an order chosen by screen width, and joins
 * the first match to that directory. Any miss or error gives an empty string instead of null.
 */
package com.taobao.movie.android.commonui.skin.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppKeyBuilder;

public class SkinFileUtils {
    private static transient ISurgeon $surgeonFlag;

    private static String skinDir;

    static {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            skinDir = (String) surgeon.surgeon$dispatch("1", new Object[0]);
        } else {
            // Runs once at class load, so MovieAppInfo must already hold a context by the first
            // use of this class.
            StringBuilder builder = new StringBuilder().append(MovieAppInfo.getInstance().getContext().getFilesDir());
            String separator = File.separator;
            // Ends with a separator so a file name can be appended directly, giving <files
            // dir>/skins/<name>.
            skinDir = builder.append(separator).append("skins").append(separator).toString();
        }
    }

    public static String getSkinDir() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[0]);
        }
        return skinDir;
    }
    private static String styleText = "";
    private static int screenWidth = 320;
    @NonNull
    public static String resolveSkinPath(String text){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{text});
        }
        // With no style text there is nothing to search, so an empty path is returned.
        if(TextUtils.isEmpty(styleText)){
            return "";
        }
        Pattern p;// 正则表达式
        Matcher m;

        // Each joined name is compiled below as a case-insensitive regular expression, so the '.'
        // before png matches any character.
        String imgNameReg3x = AppKeyBuilder.join(text, "@3x.png");// * 需要匹配的字符串
        String imgNameReg2x = AppKeyBuilder.join(text, "@2x.png");// * 需要匹配的字符串
        String imgName = AppKeyBuilder.join(text, ".png");// * 需要匹配的字符串


        ArrayList<String> matchList = new ArrayList<>(3);

        // Order sets priority: at width 480 or more @3x is tried before @2x, otherwise @2x comes
        // first; plain .png is always last. With screenWidth at 320, @2x leads.
        if(screenWidth >= 480){
            matchList.add(imgNameReg3x);
            matchList.add(imgNameReg2x);
            matchList.add(imgName);

        }else{
            matchList.add(imgNameReg2x);
            matchList.add(imgNameReg3x);
            matchList.add(imgName);
        }
        try{
            for (String match : matchList){
                p = Pattern.compile(match, Pattern.CASE_INSENSITIVE);
                m = p.matcher(styleText);
                if (m.find()) {
                    String path = m.group();
                    if (!TextUtils.isEmpty(path)) {
                        // Semicolons are stripped from the matched text before it is appended to
                        // the skin directory.
                        path = getSkinDir() + path.replaceAll(";", "");
                        return path;
                    }
                }
            }
        }catch (Exception e){
            return "";
        }
        return "";
    }

}
