/*
 * Serializable holder for a nullable list of PaymentModel entries and a nullable target URL. Every
 * accessor first asks InstrumentAPI.support whether the static $surgeonFlag handles its string key
 * and, if so, hands the call to surgeon$dispatch with this (plus the new value for setters)
 * instead of touching the field. Keys are per class: here the URL accessors use "1" and "2" and
 * the payment accessors "3" and "4".
 */
package com.taobao.movie.android.app.oscar.biz;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AliPayBiotaVerifyModel implements Serializable {
    /**
     * Static, so one value is shared by all instances and Java serialization never writes it.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private List<PaymentModel> payments;

    @Nullable
    private String targetUrl;

    @Nullable
    public final List<PaymentModel> getPayments() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            // The dispatched result is returned in place of the field and cast to List, so a
            // non-List result throws ClassCastException.
            return (List) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return payments;
    }

    @Nullable
    public final String getTargetUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return targetUrl;
    }

    public final void setPayments(@Nullable List<PaymentModel> myPayments) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, myPayments});
            // Returning after dispatch leaves the field unchanged when the call is redirected.
            return;
        }
        payments = myPayments;
    }

    public final void setTargetUrl(@Nullable String myTargetUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, myTargetUrl});
            return;
        }
        targetUrl = myTargetUrl;
    }

    /**
     * Nested entry with nullable code and text, using the same dispatch-or-field pattern with its
     * own $surgeonFlag; code uses keys "1" and "2", text "3" and "4".
     */
    public static final class PaymentModel implements Serializable {
        private static transient ISurgeon $surgeonFlag;

        @Nullable
        private String code;

        @Nullable
        private String text;

        @Nullable
        public final String getCode() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return code;
        }

        @Nullable
        public final String getText() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return text;
        }

        public final void setCode(@Nullable String myCode) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, myCode});
                return;
            }
            code = myCode;
        }

        public final void setText(@Nullable String myText) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, myText});
                return;
            }
            text = myText;
        }
    }
}
