/*
 * Holds the million-celebrations result as nullable private fields plus a nested EggResultVO,
 * reached only through final accessors. Each accessor passes its string key to
 * InstrumentAPI.support with the static $surgeonFlag. If that reports support, the call goes to
 * surgeon$dispatch with the instance (and the new value for setters), and a getter casts the
 * returned object. Otherwise the field itself is read or written. All fields start null.
 */
package com.taobao.movie.android.app.presenter.community.millioncelebrations;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class MillionCelebrationsVO implements Serializable {

    /**
     * Static, so one hook is shared by every instance and is never written out when an instance is
     * serialized.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String title;
    @Nullable
    private String content;
    @Nullable
    private String contentDesc;
    @Nullable
    private String nickname;
    @Nullable
    private String joinDateStr;
    @Nullable
    private String joinNo;
    @Nullable
    private String joinDescUrl;
    @Nullable
    private EggResultVO eggResultVO;
    /**
     * Boxed, so a missing value stays null rather than 0; unboxing getReceiveType() into an int
     * without a null check throws NullPointerException.
     */
    @Nullable
    private Integer receiveType;

    /**
     * Key "1" reads title. Across the outer class every getter uses an odd key and its setter the
     * next even one, e.g. getTitle "1" and setTitle "2", getContent "3" and setContent "4".
     */
    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (String) surgeon.surgeon$dispatch("1", new Object[]{this})
                : title;
    }

    /**
     * When key "2" is routed, the dispatcher receives {this, title}, and this method assigns the
     * field only on the fallback branch.
     */
    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
        } else {
            this.title = title;
        }
    }

    /**
     * Getter results are cast from Object, so a routed call that returns a non-String fails here
     * with ClassCastException.
     */
    @Nullable
    public final String getContent() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3")
                ? (String) surgeon.surgeon$dispatch("3", new Object[]{this})
                : content;
    }

    /**
     * Same pattern as setTitle on key "4"; passing null is accepted and clears the field.
     */
    public final void setContent(@Nullable String content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, content});
        } else {
            this.content = content;
        }
    }

    /**
     * Key "5" reads contentDesc, which is separate from content and is set only through
     * setContentDesc.
     */
    @Nullable
    public final String getContentDesc() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "5")
                ? (String) surgeon.surgeon$dispatch("5", new Object[]{this})
                : contentDesc;
    }

    public final void setContentDesc(@Nullable String contentDesc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, contentDesc});
        } else {
            this.contentDesc = contentDesc;
        }
    }

    /**
     * Key "7"; the nickname is returned as stored, with no trimming and no default for null.
     */
    @Nullable
    public final String getNickname() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "7")
                ? (String) surgeon.surgeon$dispatch("7", new Object[]{this})
                : nickname;
    }

    public final void setNickname(@Nullable String nickname) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, nickname});
        } else {
            this.nickname = nickname;
        }
    }

    @Nullable
    public final String getJoinDateStr() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "9")
                ? (String) surgeon.surgeon$dispatch("9", new Object[]{this})
                : joinDateStr;
    }

    /**
     * Key "10"; joinDateStr is kept as a plain string, so no date parsing or validation happens
     * here.
     */
    public final void setJoinDateStr(@Nullable String joinDateStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, joinDateStr});
        } else {
            this.joinDateStr = joinDateStr;
        }
    }

    /**
     * Key "11"; joinNo is a String, so leading zeros and non-digit text pass through unchanged.
     */
    @Nullable
    public final String getJoinNo() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "11")
                ? (String) surgeon.surgeon$dispatch("11", new Object[]{this})
                : joinNo;
    }

    public final void setJoinNo(@Nullable String joinNo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, joinNo});
        } else {
            this.joinNo = joinNo;
        }
    }

    /**
     * Key "13"; the URL is returned unchecked and may be null.
     */
    @Nullable
    public final String getJoinDescUrl() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "13")
                ? (String) surgeon.surgeon$dispatch("13", new Object[]{this})
                : joinDescUrl;
    }

    public final void setJoinDescUrl(@Nullable String joinDescUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, joinDescUrl});
        } else {
            this.joinDescUrl = joinDescUrl;
        }
    }

    /**
     * Uses keys "17" and "18" even though it is declared before receiveType's "15" and "16". Keys
     * are matched as strings, not by position, so reusing a key would send two accessors to the
     * same dispatch entry.
     */
    @Nullable
    public final EggResultVO getEggResultVO() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "17")
                ? (EggResultVO) surgeon.surgeon$dispatch("17", new Object[]{this})
                : eggResultVO;
    }

    /**
     * Stores the reference it is given, so later changes to that EggResultVO show through this
     * object.
     */
    public final void setEggResultVO(@Nullable EggResultVO eggResultVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, eggResultVO});
        } else {
            this.eggResultVO = eggResultVO;
        }
    }

    /**
     * Key "15"; this may return null, so see the receiveType field before unboxing.
     */
    @Nullable
    public final Integer getReceiveType() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "15")
                ? (Integer) surgeon.surgeon$dispatch("15", new Object[]{this})
                : receiveType;
    }

    /**
     * Key "16"; passing null resets the value to absent.
     */
    public final void setReceiveType(@Nullable Integer receiveType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, receiveType});
        } else {
            this.receiveType = receiveType;
        }
    }

    /**
     * Nested record for the egg result with its own static $surgeonFlag. Its keys therefore run
     * "1" to "6" against a separate hook from the outer class's keys of the same text.
     */
    public static final class EggResultVO implements Serializable {

        private static transient ISurgeon $surgeonFlag;

        @Nullable
        private String eggTitle;
        @Nullable
        private String eggDesc;
        @Nullable
        private String eggDescUrl;

        /**
         * Key "1" here refers to this nested class's hook, not to the outer getTitle.
         */
        @Nullable
        public final String getEggTitle() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "1")
                    ? (String) surgeon.surgeon$dispatch("1", new Object[]{this})
                    : eggTitle;
        }

        public final void setEggTitle(@Nullable String eggTitle) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, eggTitle});
            } else {
                this.eggTitle = eggTitle;
            }
        }

        @Nullable
        public final String getEggDesc() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "3")
                    ? (String) surgeon.surgeon$dispatch("3", new Object[]{this})
                    : eggDesc;
        }

        public final void setEggDesc(@Nullable String eggDesc) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, eggDesc});
            } else {
                this.eggDesc = eggDesc;
            }
        }

        @Nullable
        public final String getEggDescUrl() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "5")
                    ? (String) surgeon.surgeon$dispatch("5", new Object[]{this})
                    : eggDescUrl;
        }

        /**
         * Key "6" is the highest key this nested class uses.
         */
        public final void setEggDescUrl(@Nullable String eggDescUrl) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, eggDescUrl});
            } else {
                this.eggDescUrl = eggDescUrl;
            }
        }
    }
}
