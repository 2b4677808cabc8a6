/*
 * Serializable holder for the film-detail experiment's bucket id, experiment id and scenario code.
 */
package com.taobao.movie.android.app.abtest;

import java.io.Serializable;

public class ABTestOrangeModel implements Serializable {
    public String filmDetailBucketId;
    public long filmDetailExperimentId;
    public String filmDetailScenarioCode;

}
