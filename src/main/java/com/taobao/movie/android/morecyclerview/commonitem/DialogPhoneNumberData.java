/*
 * Carries a nullable phone number string as a list item and names DialogPhoneNumberVHWrapper as
 * the holder wrapper class that shows it. Each method first reads the static $surgeonFlag. When
 * InstrumentAPI.support reports the method's key as supported, the call goes to surgeon$dispatch
 * with this and the arguments, and the normal body is skipped.
 */
package com.taobao.movie.android.morecyclerview.commonitem;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LocalDataItem;

public final class DialogPhoneNumberData extends LocalDataItem<Object> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Starts as null and is changed only through setPhoneNumber, which also accepts null.
     */
    @Nullable
    private String phoneNumber;

    @Nullable
    public final String getPhoneNumber() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.phoneNumber;
    }

    public final void setPhoneNumber(@Nullable String phoneNumber) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, phoneNumber});
            return;
        }
        this.phoneNumber = phoneNumber;
    }

    @Override
    @NotNull
    public Class<DialogPhoneNumberVHWrapper> getItemHolderWrapperClass() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Class) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return DialogPhoneNumberVHWrapper.class;
    }
}
