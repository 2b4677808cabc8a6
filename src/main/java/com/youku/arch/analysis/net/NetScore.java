/*
 * Holds five metric codes and reduces them to one net score. Callers set the public metric fields
 * and call calculateNetScore; until then getNetScore and toString see the default score of 0.
 * getNetScore, calculateNetScore and toString each check the static $surgeonFlag hook first. If
 * InstrumentAPI reports support for that method's id, the hook's dispatch result is used instead
 * of the local logic.
 */
package com.youku.arch.analysis.net;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class NetScore {
    private static transient ISurgeon $surgeonFlag;
    public boolean active;
    public int metricA;
    public int metricB;
    public int metricC;
    public int metricD;
    public int metricF;
    /**
     * Written only by calculateNetScore, so a new instance scores 0.
     */
    private int netScore;

    public NetScore() {
    }

    public int getNetScore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.netScore;
    }

    void calculateNetScore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // i3, i4 and i count how many metrics equal 1, 2 and 3; any other value is ignored.
        int i = 0;
        int i2 = 1;
        int i3 = 0;
        int i4 = 0;
        if (this.metricA == 1) {
            i3 = 1;
        } else if (this.metricA == 2) {
            i4 = 1;
        } else if (this.metricA == 3) {
            i = 1;
        }
        if (this.metricB == 1) {
            i3++;
        } else if (this.metricB == 2) {
            i4++;
        } else if (this.metricB == 3) {
            i++;
        }
        if (this.metricC == 1) {
            i3++;
        } else if (this.metricC == 2) {
            i4++;
        } else if (this.metricC == 3) {
            i++;
        }
        if (this.metricD == 1) {
            i3++;
        } else if (this.metricD == 2) {
            i4++;
        } else if (this.metricD == 3) {
            i++;
        }
        if (this.metricF == 1) {
            i3++;
        } else if (this.metricF == 2) {
            i4++;
        } else if (this.metricF == 3) {
            i++;
        }
        // Any 1 wins. Otherwise more 3s than 2s gives 3, no 1/2/3 at all gives 0, and anything
        // else gives 2. For example, 3,3,2,0,5 gives 3, while 2,3,0,0,0 ties and gives 2.
        if (i3 >= 1) {
            i2 = 1;
        } else if (i > i4 && i3 == 0) {
            i2 = 3;
        } else if (i + i4 + i3 == 0) {
            i2 = 0;
        } else {
            i2 = 2;
        }
        this.netScore = i2;
    }

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // The leading "" makes the ints join as digits, so metrics 1,2,3,0,0 with score 1 print as
        // "12300,netscore:1".
        return "" + this.metricA + this.metricB + this.metricC + this.metricD + this.metricF + ",netscore:" + this.netScore;
    }
}
