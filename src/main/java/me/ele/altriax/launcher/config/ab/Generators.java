/*
 * Chooses the launcher task-graph generator for the start strategy reported by Discriminator,
 * mapping each known strategy string to a link generator built from a fully qualified class name,
 * and anything else to the default AltriaXBGenerator. The chosen label is logged through
 * AltriaXLog, and a null result from a factory also falls back to the default generator.
 */
package me.ele.altriax.launcher.config.ab;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taobao.android.launcher.config.Generator;

import me.ele.altriax.launcher.biz.strategy.Discriminator;
import me.ele.altriax.launcher.common.AltriaXLog;
import me.ele.altriax.launcher.config.ab.generator.AltriaXBGenerator;
import me.ele.altriax.launcher.config.ab.generator.AltriaXBLinkGenerator;

public class Generators {

    public static Generator<String> createGenerator(@NonNull final Context context) {
        String generatorType = Discriminator.getStrategy();

        // Label logged at the end; the home case keeps this initial value, so it logs the same
        // label as the default.
        String dagLog = "DAG_ALTRIAXB";
        Generator genreator = null;
        // A switch on a String throws NullPointerException if getStrategy returns null.
        switch (generatorType) {
            case "dag_altriaxb_link_home":
                genreator = AltriaXBLinkGenerator.create("me.ele.altriax.launcher.config.impl.AltriaXBLinkHome");
                // Only the home, H5 and default branches log the Discriminator URL fields.
                logDiscriminatorInfo();
                break;
            case "dag_altriaxb_link_live":
                genreator = AltriaXBLinkGenerator.create("me.ele.altriax.launcher.config.impl.AltriaXBLinkLive");
                dagLog = "DAG_ALTRIAXB_LINK_LIVE";
                break;
            case "dag_altriaxb_link_normal":
                genreator = AltriaXBLinkGenerator.create("me.ele.altriax.launcher.config.impl.AltriaXBLinkNormal");
                dagLog = "DAG_ALTRIAXB_LINK_NORMAL";
                break;
            case "dag_altriaxb_link_mini_app":
                genreator = AltriaXBLinkGenerator.create("me.ele.altriax.launcher.config.impl.AltriaXBLinkMiniApp");
                dagLog = "DAG_ALTRIAXB_LINK_MINI_APP";
                break;
            case "dag_altriaxb_link_tpp_normal":
                genreator = AltriaXBLinkGenerator.create("me.ele.altriax.launcher.config.impl.TppGenerator");
                dagLog = "DAG_ALTRIAXB_LINK_TPP_NORMAL";
                break;
            case "dag_altriaxb_link_h5":
                genreator = AltriaXBLinkGenerator.create("me.ele.altriax.launcher.config.impl.AltriaXBLinkH5");
                dagLog = "DAG_ALTRIAXB_LINK_H5";
                logDiscriminatorInfo();
                break;
            case "dag_altriaxb":
            default:
                genreator = AltriaXBGenerator.create();
                dagLog = "DAG_ALTRIAXB";
                logDiscriminatorInfo();
                break;
        }

        AltriaXLog.format("AltriaX", "DAG Strategy", null, dagLog);

        // Guard so callers never receive null, even if a factory call yields null.
        if (genreator == null) {
            genreator = AltriaXBGenerator.create();
        }
        return genreator;
    }

    private static void logDiscriminatorInfo() {
        // String.valueOf turns null fields into the text null rather than failing.
        AltriaXLog.format("AltriaX", "externalLinkUrl", null, String.valueOf(Discriminator.externalLinkUrl));
        AltriaXLog.format("AltriaX", "realUrlHost", null, String.valueOf(Discriminator.realUrlHost));
        AltriaXLog.format("AltriaX", "realHost", null, String.valueOf(Discriminator.realHost));
    }
}
