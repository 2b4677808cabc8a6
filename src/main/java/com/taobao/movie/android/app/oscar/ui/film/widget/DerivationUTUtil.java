/*
 * Builds analytics parameters for a derivation item and reports clicks and exposures through the
 * DogCat factories. buildUtParams turns the item's category and advertiseType into a small string
 * map. The two track methods report only items whose advertiseType is negative. Both attach that
 * map to the event they build.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;

import java.util.HashMap;
import java.util.Map;

import unnamed.ClickCatFactory;
import unnamed.ExposureDogFactory;

public class DerivationUTUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The derivationMo argument must be non-null, because its fields are read directly. For
     * example, category "A" with advertiseType -4 gives {coupon_type=A, c_newyear=1};
     * advertiseType -1 gives c_newyear=0.
     */
    public static Map<String, String> buildUtParams(DerivationMo derivationMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Map) surgeon.surgeon$dispatch("3", new Object[]{derivationMo});
        }
        HashMap hashMap = new HashMap(5);
        hashMap.put("coupon_type", derivationMo.category);
        hashMap.put("c_newyear", derivationMo.advertiseType == -4 ? "1" : "0");
        return hashMap;
    }

    public static void trackClick(String str, String str2, DerivationMo derivationMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{str, str2, derivationMo});
            return;
        }
        // A null item or a non-negative advertiseType sends nothing. For example, advertiseType 0
        // is skipped and -2 is reported.
        if (derivationMo != null && derivationMo.advertiseType < 0) {
            ClickCatFactory.a(DogCat.g, str, str2).q(buildUtParams(derivationMo)).n(true).j();
        }
    }

    public static void trackExposure(View view, String str, String str2, DerivationMo derivationMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{view, str, str2, derivationMo});
            return;
        }
        // Unlike trackClick, there is no null check here, so derivationMo must be non-null or this
        // line throws.
        if (derivationMo.advertiseType < 0) {
            ExposureDogFactory.a(DogCat.g, view, str, str2).t(buildUtParams(derivationMo)).k();
        }
    }
}
