/*
 * Maps each ranking kind to an int code. isOfficeRankType reports whether a code belongs to the
 * BOX_OFFICE, SCORE or WANTED kinds.
 */
package com.taobao.movie.android.integration.oscar.model;

public enum RankTypeEnum {
    BOX_OFFICE(1),
    SCORE(2),
    WANTED(8),
    PREVIEW(9),
    TOTAL_SCORE(10),
    COMMENT(11),
    MARVEL(12),
    DISNEY(13),
    NEW_PREVIEW(14),
    TEN_BILLION_BOX_OFFICE(15),
    HOT(39),;

    private int rankType;

    RankTypeEnum(int rankType) {
        this.rankType = rankType;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    /**
     * Compares against the constants' current codes. With the declared values, 1, 2 and 8 return
     * true and 9 returns false.
     */
    public static boolean isOfficeRankType(int type) {
        if (type == BOX_OFFICE.getRankType()
                || type == SCORE.getRankType()
                || type == WANTED.getRankType()) {
            return true;
        }
        return false;
    }
}
