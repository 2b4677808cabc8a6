/*
 * Resolves skin image files. skinDir is set once to the app's files directory followed by skins
 * and a separator. getSkinPath looks a base name up in the skinConfig text, preferring the variant
 * that suits the screen density, and prefixes the match with that directory.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SkinResourceUtil {
    private static transient ISurgeon $surgeonFlag;
    private static String skinConfig = "";
    private static String skinDir;
    private static int density = 320;

    static {
        ISurgeon surgeon = $surgeonFlag;
        String dir;
        // Runs once at class load; hook "1" may supply the directory instead.
        if (InstrumentAPI.support(surgeon, "1")) {
            dir = (String) surgeon.surgeon$dispatch("1", new Object[0]);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(MovieAppInfo.getInstance().getApplication().getFilesDir());
            String str = File.separator;
            dir = StringBuilderUtil.appendToString(sb, str, "skins", str);
        }
        skinDir = dir;
    }

    public static String getSkinDir() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[0]);
        }
        return skinDir;
    }

    @NonNull
    public static String getSkinPath(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{str});
        }
        if (TextUtils.isEmpty(skinConfig)) {
            return "";
        }
        // Each candidate is later compiled as a regex, so '.' matches any character. A name
        // containing other regex syntax may fail to compile; that exception is caught and "" is
        // returned.
        String concat = StringConcatUtils.concat(str, "@3x.png");
        String concat2 = StringConcatUtils.concat(str, "@2x.png");
        String concat3 = StringConcatUtils.concat(str, ".png");
        ArrayList arrayList = new ArrayList(3);
        // Prefer the image variant matching the screen density
        if (density >= 480) {
            arrayList.add(concat);
            arrayList.add(concat2);
            arrayList.add(concat3);
        } else {
            arrayList.add(concat2);
            arrayList.add(concat);
            arrayList.add(concat3);
        }
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Matcher matcher = Pattern.compile((String) it.next(), 2).matcher(skinConfig);
                if (matcher.find()) {
                    String group = matcher.group();
                    if (!TextUtils.isEmpty(group)) {
                        return getSkinDir() + group.replaceAll(";", "");
                    }
                }
            }
        } catch (Exception unused) {
        }
        return "";
    }
}
