/*
 * Reflective field access in two steps. The factories build a FieldAccessor that looks up one
 * field, makes it accessible and stores it. The stored field is null when the class is null, the
 * name is empty, or no such field exists. get reads that field from a given object and returns
 * null when the field is absent or access fails. cast checks the field's type and returns the same
 * accessor under a new value type. Missing fields are logged rather than thrown, while cast
 * reports a type mismatch as HackHandleException.
 */
package com.taobao.movie.android.sdk.infrastructure.hack;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Field;

import unnamed.Logger4;

public class ReflectHelper {

    private static transient ISurgeon $surgeonFlag;

    static void rethrow(HackHandleException origin) throws HackHandleException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{origin});
            return;
        }
        // The exception is thrown as received, not wrapped.
        throw origin;
    }

    /**
     * getDeclaredField finds a field of any visibility, but only one declared on this exact class,
     * not on its superclasses.
     */
    public static <C> FieldAccessor<C, Object> ofDeclaredField(Class<C> clazz, String name) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (FieldAccessor) surgeon.surgeon$dispatch("1", new Object[]{clazz, name}) : new FieldAccessor(clazz, name);
    }

    /**
     * getField finds only public fields, including inherited ones. The false argument only picks
     * the constructor overload that uses getField.
     */
    public static <C> FieldAccessor<C, Object> ofPublicField(Class<C> clazz, String name) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (FieldAccessor) surgeon.surgeon$dispatch("2", new Object[]{clazz, name}) : new FieldAccessor(clazz, name, false);
    }

    public static class FieldAccessor<C, T> {

        private static transient ISurgeon $surgeonFlag;
        private final Field field;

        public FieldAccessor(Class<C> clazz, String name) {
            Field f_field = null;
            try {
                if (clazz != null && !TextUtils.isEmpty(name)) {
                    f_field = clazz.getDeclaredField(name);
                    if (f_field != null) {
                        f_field.setAccessible(true);
                    }
                }
            } catch (NoSuchFieldException e) {
                Logger4.e("Hack", e.getMessage());
            } finally {
                // Assigning in finally sets the final field on every path. After a caught
                // NoSuchFieldException it is null.
                this.field = f_field;
            }
        }

        public FieldAccessor(Class<C> clazz, String name, boolean declared) {
            Field f_field = null;
            try {
                if (clazz != null && !TextUtils.isEmpty(name)) {
                    f_field = clazz.getField(name);
                    if (f_field != null) {
                        f_field.setAccessible(true);
                    }
                }
            } catch (NoSuchFieldException e) {
                Logger4.e("Hack", e.getMessage());
            } finally {
                this.field = f_field;
            }
        }

        public T get(C obj) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (T) surgeon.surgeon$dispatch("2", new Object[]{this, obj});
            }
            T result = null;
            try {
                if (field != null) {
                    // This cast is unchecked because of erasure, so a wrong T shows up only where
                    // the caller uses the value.
                    result = (T) field.get(obj);
                }
            } catch (IllegalAccessException e) {
                Logger4.e("Hack", e.getMessage());
            }
            return result;
        }

        public Field getField() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "1") ? (Field) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.field;
        }

        public <T2> FieldAccessor<C, T2> cast(Class<T2> clazz) throws HackHandleException {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (FieldAccessor) surgeon.surgeon$dispatch("4", new Object[]{this, clazz});
            }
            // A null field skips the check, so cast succeeds on a missing field and get later
            // returns null. A Bitmap field passes cast(Object.class), but an Object field fails
            // cast(Bitmap.class).
            if (this.field != null && !clazz.isAssignableFrom(this.field.getType())) {
                ReflectHelper.rethrow(new HackHandleException(new ClassCastException(this.field + " is not of type " + clazz)));
            }
            // The same instance is returned; no new lookup is made.
            return (FieldAccessor<C, T2>) this;
        }
    }
}
