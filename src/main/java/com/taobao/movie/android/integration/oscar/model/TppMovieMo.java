/*
 * Extends the movie card model with a release period, a box office rank, guide videos, a want
 * count and credit text fields. Every accessor first offers its call to an optional static
 * dispatch hook, then runs its own body. Each String getter shown turns null or empty into "",
 * while each setter stores the raw value, null included. equals and hashCode read the inherited
 * soldType plus openTime, wantCount, longVideos and rank, combined with the parent's modelEquals
 * and hashCode respectively. Language, subtitles, director, actors and the two film text fields
 * play no part in equality.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;
import java.util.Objects;

public class TppMovieMo extends MovieCardMo {
    /**
     * Static, so one hook serves every instance. When it is non-null and InstrumentAPI.support
     * accepts a method's string key, that method passes its arguments (this first) to
     * surgeon$dispatch and returns that result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    public String openTime; //映期
    public String rank;//总票房排名
    /**
     * Part of equals and hashCode, and compared with List.equals, so element order and element
     * equality both matter.
     */
    public List<SmartVideoMo> longVideos; //观影指南
    public MovieRenderInfoMo renderInfo;  //观影指南标题
    /**
     * Read and written through the overriding getWantCount and setWantCount, so parent code
     * calling those accessors sees this field.
     */
    public int wantCount; //想看人数

    /**
     * 语言
     */
    public String language;
    /**
     * 字幕
     */
    public String subtitles;

    /**
     * 导演
     */
    public String director;

    /**
     * 主演
     */
    public String actors;

    /**
     * Read through getFilmClassification, which maps null or empty to "".
     */
    public String filmClassification;

    /**
     * 类型
     */
    public String filmCurrency;

    /**
     * With no hook dispatch, the result is never null: a null or empty field gives "".
     */
    public String getFilmClassification() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "8")) {
            return (String) $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        }
        if (TextUtils.isEmpty(filmClassification)) {
            return "";
        }
        return filmClassification;
    }

    /**
     * Stores the argument as given, null included; the getter smooths null to "" only on read.
     */
    public void setFilmClassification(String filmClassification) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, filmClassification});
        } else {
            this.filmClassification = filmClassification;
        }
    }

    public String getFilmCurrency() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "6")) {
            return (String) $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        }
        if (TextUtils.isEmpty(filmCurrency)) {
            return "";
        }
        return filmCurrency;
    }

    public void setFilmCurrency(String filmCurrency) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, filmCurrency});
        } else {
            this.filmCurrency = filmCurrency;
        }
    }

    /**
     * Strips exactly one leading "0" from the argument and reads no instance field: "09" gives
     * "9", "007" gives "07", "0" gives "" and "10" is unchanged. A null or empty argument gives
     * "".
     */
    public String getNoZeroPrefix(String time) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, time});
        }
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.indexOf("0") == 0) {
            return time.substring(1);
        }
        return time;
    }

    /**
     * Overrides the parent accessor so it returns this class's own wantCount field.
     */
    @Override
    public int getWantCount() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return wantCount;
    }

    @Override
    public void setWantCount(int wantCount) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(wantCount)});
        } else {
            this.wantCount = wantCount;
        }
    }

    public String getLanguage() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "14")) {
            return (String) $surgeonFlag.surgeon$dispatch("14", new Object[]{this});
        }
        if (TextUtils.isEmpty(language)) {
            return "";
        }
        return language;
    }

    public void setLanguage(String language) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, language});
        } else {
            this.language = language;
        }
    }

    public String getSubtitles() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "16")) {
            return (String) $surgeonFlag.surgeon$dispatch("16", new Object[]{this});
        }
        if (TextUtils.isEmpty(subtitles)) {
            return "";
        }
        return subtitles;
    }

    public void setSubtitles(String subtitles) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, subtitles});
        } else {
            this.subtitles = subtitles;
        }
    }

    public String getDirector() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "10")) {
            return (String) $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
        }
        if (TextUtils.isEmpty(director)) {
            return "";
        }
        return director;
    }

    public void setDirector(String director) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, director});
        } else {
            this.director = director;
        }
    }

    public String getActors() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "12")) {
            return (String) $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
        }
        if (TextUtils.isEmpty(actors)) {
            return "";
        }
        return actors;
    }

    public void setActors(String actors) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, actors});
        } else {
            this.actors = actors;
        }
    }

    @Override
    public int hashCode() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        // Objects.hash boxes wantCount and tolerates null fields, so a card with no openTime or
        // longVideos still hashes.
        return Objects.hash(super.hashCode(), soldType, openTime, wantCount, longVideos, rank);
    }

    @Override
    public boolean equals(Object o) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, o})).booleanValue();
        }
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a TppMovieMo.
        if (o == null || getClass() != o.getClass()) return false;
        // Parent state is checked first through modelEquals; a mismatch there ends the comparison
        // before any field here is read.
        if (!super.modelEquals(o)) {
            return false;
        }
        TppMovieMo that = (TppMovieMo) o;
        // Objects.equals treats two nulls as equal, so two cards that both lack a rank still
        // match.
        return wantCount == that.wantCount &&
                Objects.equals(soldType, that.soldType) &&
                Objects.equals(openTime, that.openTime) &&
                Objects.equals(longVideos, that.longVideos) &&
                Objects.equals(rank, that.rank);
    }
}
