/*
 * Declares a target-matching check together with a fixed set of DAG strategy name constants. The
 * DagStrategy annotation has source retention, so lint can limit annotated String values to those
 * seven constants while nothing is kept at runtime.
 */
package me.ele.altriax.launcher.biz.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Strategy {

    /**
     * Returns true when this strategy applies to the given target string; callers must not pass
     * null.
     */
    boolean identify(@NonNull String target);

    @StringDef({DAG_ALTRIAXB, DAG_ALTRIAXB_LINK_H5, DAG_ALTRIAXB_LINK_HOME, DAG_ALTRIAXB_LINK_LIVE,
            DAG_ALTRIAXB_LINK_MINI_APP, DAG_ALTRIAXB_LINK_NORMAL, DAG_ALTRIAXB_LINK_TPP_NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    @interface DagStrategy {
    }


    String DAG_ALTRIAXB = "dag_altriaxb";

    String DAG_ALTRIAXB_LINK_H5 = "dag_altriaxb_link_h5";
    String DAG_ALTRIAXB_LINK_HOME = "dag_altriaxb_link_home";
    String DAG_ALTRIAXB_LINK_LIVE = "dag_altriaxb_link_live";
    String DAG_ALTRIAXB_LINK_MINI_APP = "dag_altriaxb_link_mini_app";
    String DAG_ALTRIAXB_LINK_NORMAL = "dag_altriaxb_link_normal";
    String DAG_ALTRIAXB_LINK_TPP_NORMAL = "dag_altriaxb_link_tpp_normal";
}
