/*
 * Decides whether a skin is active by its name fields, its time window and the SDK environment.
 * parseSkinFileName splits a file name of the form env_version_begin_end.json into a SkinMo.
 * checkSkinValid uses that SkinMo when none is given and compares the dates with server time.
 */
package unnamed;

import com.taobao.movie.android.sdk.infrastructure.tms.model.SkinMo;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import pnf.this_.object.does.not.Exist;

public class SkinValidator {
    static SkinMo parseSkinFileName(File skinFile) {
        Exist.mark(Exist.check() ? 1 : 0);
        SkinMo skin = null;
        if (skinFile != null) {
            try {
                String[] splits = skinFile.getName().replaceAll(".json", "").split("_");
                // Exactly four fields are required. "pre_2_A_B" gives env "pre", version 2, begin
                // "A" and end "B", and a version that is not a number gives null.
                if (splits != null && splits.length == 4) {
                    skin = new SkinMo();
                    skin.env = splits[0];
                    skin.version = Integer.parseInt(splits[1]);
                    skin.beginDate = splits[2];
                    skin.endDate = splits[3];
                } else {
                    skin = null;
                }
            } catch (Exception e) {
                skin = null;
            }
        }
        return skin;
    }

    /**
     * Returns 1 when the skin is unknown, expired or its dates cannot be parsed,
     * 0 when it is active for the current environment, -1 otherwise.
     */
    static int checkSkinValid(SkinMo skin, File skinFile) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The default of 1 covers a missing skin, missing dates and dates that fail to parse.
        int result = 1;
        if (skin == null) {
            skin = parseSkinFileName(skinFile);
            if (skin == null) {
                return result;
            }
        }
        long currentTimeMillis = TimeSync.getServerTime();
        // Dates are read as yyyyMMddHHmm in GMT+8 and compared with TimeSync server time in
        // milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        if (skin.beginDate == null || skin.endDate == null) {
            return result;
        }
        try {
            long btime = format.parse(skin.beginDate).getTime();
            // After the end time the result stays 1. Before it, the result is 0 only when the
            // start has passed and the env matches the SDK mode name, ignoring case; otherwise it
            // is -1.
            if (currentTimeMillis <= format.parse(skin.endDate).getTime()) {
                if (currentTimeMillis >= btime && MovieSdk.getInstance().getEnvMode().name().equalsIgnoreCase(skin.env)) {
                    return 0;
                }
                result = -1;
            }
        } catch (ParseException e) {
        }
        return result;
    }
}
