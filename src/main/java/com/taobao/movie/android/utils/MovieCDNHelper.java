/*
 * Holds global image-CDN settings as mutable public statics: a version number, a quality mode, an
 * enabled flag, a string-to-string cache and a fixed table of two-number size pairs. It also
 * declares the CDNQuality callback contract. No methods here read or write these values, so they
 * act as shared state for code elsewhere.
 */
package com.taobao.movie.android.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.Map;

public class MovieCDNHelper {

    /**
     * Public and non-final, so any caller can change it for the whole process; it starts at 0.
     */
    public static int cdnVersion = 0;
    /**
     * Also process-wide and writable from anywhere; it starts at 1.
     */
    public static int qualityMode = 1;
    private static transient IpChange $ipChange;
    /**
     * Private with no accessor in this class, so it keeps its initial true value unless changed by
     * reflection or a patched method.
     */
    private static boolean enabled = true;
    @NonNull
    private static Map<String, String> qualityCache = new HashMap();
    @NonNull
    private static int[][] imageSizes = {{16, 16}, {20, 20}, {24, 24}, {30, 30}, {32, 32}, {36, 36},
            {40, 40},
            {48, 48}, {50, 50}, {60, 30}, {60, 60}, {60, 90}, {64, 64}, {70, 70}, {70, 1000},
            {72, 72},
            {75, 75}, {75, 100}, {80, 40}, {80, 60}, {81, 65}, {80, 80}, {80, 1000}, {88, 88},
            {90, 45},
            {90, 60}, {90, 90}, {90, 135}, {96, 54}, {100, 50}, {100, 100}, {100, 150},
            {100, 1000},
            {110, 90}, {110, 110}, {115, 100}, {120, 60}, {120, 90}, {120, 120}, {120, 160},
            {121, 75},
            {125, 125}, {128, 128}, {130, 130}, {140, 70}, {140, 100}, {140, 140}, {142, 142},
            {145, 145},
            {150, 150}, {150, 200}, {160, 80}, {160, 90}, {160, 160}, {160, 180}, {160, 240},
            {165, 5000},
            {170, 170}, {170, 120}, {180, 90}, {180, 180}, {180, 230}, {190, 43}, {190, 190},
            {196, 196},
            {200, 100}, {200, 200}, {210, 140}, {210, 210}, {210, 1000}, {220, 220}, {220, 330},
            {220, 5000},
            {240, 5000}, {230, 87}, {230, 230}, {234, 234}, {240, 240}, {250, 225}, {250, 250},
            {264, 100},
            {270, 180}, {270, 270}, {270, 450}, {280, 410}, {284, 284}, {288, 480}, {290, 290},
            {292, 292},
            {294, 430}, {300, 1000}, {310, 310}, {300, 300}, {315, 315}, {320, 320}, {320, 480},
            {320, 5000},
            {336, 336}, {350, 350}, {350, 1000}, {360, 360}, {400, 152}, {400, 400}, {420, 280},
            {430, 430},
            {440, 440}, {450, 600}, {450, 5000}, {460, 460}, {468, 468}, {480, 420}, {480, 480},
            {485, 175},
            {490, 330}, {490, 490}, {500, 450}, {500, 1000}, {540, 540}, {560, 370}, {560, 560},
            {560, 840},
            {570, 570}, {580, 580}, {600, 600}, {640, 480}, {640, 640}, {660, 440}, {670, 670},
            {720, 720},
            {728, 728}, {760, 760}, {790, 420}, {960, 960}, {970, 970}, {1080, 1800}, {1152, 1920},
            {1200, 1200},
            {2200, 2200}};


    /**
     * Both methods take a Context and an input string and return a derived string, so quality and
     * acutance can be applied as separate steps.
     */
    public interface CDNQuality {
        String fillQuality(Context context, String original);

        String fillAcutance(Context context, String original);
    }
}
