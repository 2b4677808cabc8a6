/*
 * Chooses the launcher's Generator from a configured strategy string: known strategies load a
 * generator class by its full name, and unknown or default ones use the default provider. The
 * chosen strategy label is written to the trace log once, and some branches log the link
 * configuration before that.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taobao.android.launcher.config.Generator;

public class AltriaXGeneratorFactory {
    public static Generator<String> createGenerator(@NonNull Context application) {
        Generator<String> generator;
        // Label for the final log line; the home strategy and the default branch keep this value
        // because they never reassign it.
        String dag_strategy = "DAG_ALTRIAXB";

        String config = AltriaXConfig.getDagStrategy();
        // Matching is exact and case-sensitive, and a null strategy string makes this switch throw
        // NullPointerException.
        switch (config) {
            case "dag_altriaxb_link_home":
                generator = GeneratorLoader.loadGenerator("me.ele.altriax.launcher.config.impl.AltriaXBLinkHome");
                logConfig();
                break;

            case "dag_altriaxb_link_normal":
                generator = GeneratorLoader.loadGenerator("me.ele.altriax.launcher.config.impl.AltriaXBLinkNormal");
                dag_strategy = "DAG_ALTRIAXB_LINK_NORMAL";
                break;

            case "dag_altriaxb_link_live":
                generator = GeneratorLoader.loadGenerator("me.ele.altriax.launcher.config.impl.AltriaXBLinkLive");
                dag_strategy = "DAG_ALTRIAXB_LINK_LIVE";
                break;

            case "dag_altriaxb_link_h5":
                generator = GeneratorLoader.loadGenerator("me.ele.altriax.launcher.config.impl.AltriaXBLinkH5");
                dag_strategy = "DAG_ALTRIAXB_LINK_H5";
                logConfig();
                break;

            case "dag_altriaxb_link_mini_app":
                generator = GeneratorLoader.loadGenerator("me.ele.altriax.launcher.config.impl.AltriaXBLinkMiniApp");
                dag_strategy = "DAG_ALTRIAXB_LINK_MINI_APP";
                break;

            case "dag_altriaxb_link_tpp_normal":
                generator = GeneratorLoader.loadGenerator("me.ele.altriax.launcher.config.impl.TppGenerator");
                dag_strategy = "DAG_ALTRIAXB_LINK_TPP_NORMAL";
                break;

            case "dag_altriaxb":
            default:
                generator = DefaultGeneratorProvider.get();
                logConfig();
                break;
        }

        TraceLogger.log("AltriaX", TraceLogger.format("AltriaX", "DAG Strategy", null, dag_strategy));

        // A null from the loader is replaced by the default generator, while the label already
        // logged still names the requested strategy.
        return generator != null ? generator : DefaultGeneratorProvider.get();
    }

    /**
     * String.valueOf writes absent config values as the text "null" instead of throwing; only the
     * home, H5 and default branches call this.
     */
    private static void logConfig() {
        TraceLogger.log("AltriaX", TraceLogger.format("AltriaX", "externalLinkUrl", null, String.valueOf(AltriaXConfig.externalLinkUrl)));
        TraceLogger.log("AltriaX", TraceLogger.format("AltriaX", "realUrlHost", null, String.valueOf(AltriaXConfig.realUrlHost)));
        TraceLogger.log("AltriaX", TraceLogger.format("AltriaX", "realUrl", null, String.valueOf(AltriaXConfig.realUrl)));
    }
}
