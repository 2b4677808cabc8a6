/*
 * Wraps java.lang.reflect.Field lookups so that a missing class, name or field yields a
 * HackedField whose field is null, with no exception thrown. declaredField searches the class's
 * own fields, and publicField searches public fields including inherited ones; both make the field
 * accessible. getValue reads through the wrapper and returns null on lookup or access failure.
 * castTo checks the field's type before retyping the wrapper and sends a mismatch to
 * handleHackException.
 */
package com.taobao.movie.android.sdk.infrastructure.hack;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;

import java.lang.reflect.Field;

public class Hack {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Each call repeats the reflective lookup, so callers that read often should keep the returned
     * wrapper, as MovieHacks does.
     */
    public static <C> HackedField<C, Object> declaredField(Class<C> clz, String fieldName) {
        // Each method first asks InstrumentAPI whether $surgeonFlag handles the given id. If it
        // does, the call and its arguments are forwarded there and the local body is skipped.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (HackedField) $surgeonFlag.surgeon$dispatch("1", new Object[]{clz, fieldName});
        }
        return new HackedField<>(clz, fieldName);
    }

    public static <C> HackedField<C, Object> publicField(Class<C> clz, String fieldName) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (HackedField) $surgeonFlag.surgeon$dispatch("2", new Object[]{clz, fieldName});
        }
        return new HackedField<>(clz, fieldName, false);
    }

    public static class HackedField<C, T> {

        private static transient ISurgeon $surgeonFlag;

        private final Field field;

        /**
         * Uses getDeclaredField, which finds fields of any visibility declared on clz itself but
         * not inherited ones. A null clz or an empty name skips the lookup, and
         * NoSuchFieldException is logged; in both cases field stays null.
         */
        public HackedField(Class<C> clz, String fieldName) {
            Field result = null;
            try {
                if (clz != null && !TextUtils.isEmpty(fieldName)) {
                    result = clz.getDeclaredField(fieldName);
                    if (result != null) {
                        result.setAccessible(true);
                    }
                }
            } catch (NoSuchFieldException e) {
                LogUtil.e("Hack", e.getMessage());
            } finally {
                // Assigning in finally sets the final field exactly once on every path, to null
                // unless the lookup succeeded.
                field = result;
            }
        }

        /**
         * isDeclared is never read and only selects this overload. getField finds public fields
         * declared on clz or inherited from its supertypes.
         */
        public HackedField(Class<C> clz, String fieldName, boolean isDeclared) {
            Field result = null;
            try {
                if (clz != null && !TextUtils.isEmpty(fieldName)) {
                    result = clz.getField(fieldName);
                    if (result != null) {
                        result.setAccessible(true);
                    }
                }
            } catch (NoSuchFieldException e) {
                LogUtil.e("Hack", e.getMessage());
            } finally {
                field = result;
            }
        }

        /**
         * Returns null when no field was found or access fails. For an instance field, a null
         * target or one of the wrong class makes Field.get throw an unchecked exception, which is
         * not caught here. The cast to T is unchecked, so use castTo to verify the type.
         */
        public T getValue(C target) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return (T) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, target});
            }
            T nullable = null;
            try {
                if (field != null) {
                    nullable = (T) field.get(target);
                }
            } catch (IllegalAccessException e) {
               LogUtil.e("Hack", e.getMessage());
            }
            return nullable;
        }

        public Field getField() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (Field) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            }
            return field;
        }

        /**
         * Example: a Bitmap field passes castTo(Bitmap.class), but castTo(String.class) fails
         * isAssignableFrom and reaches handleHackException. When field is null the check is
         * skipped, and getValue later returns null.
         */
        public <T2> HackedField<C, T2> castTo(Class<T2> clz) throws HackHandleException {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                return (HackedField) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, clz});
            }
            if ((field != null) && (!clz.isAssignableFrom(field.getType()))) {
                handleHackException(new HackHandleException(new ClassCastException(field + " is not of type " + clz)));
            }
            // Returns this same wrapper under a new type parameter; no new lookup is done.
            return (HackedField<C, T2>) this;
        }
    }

    /**
     * @note The default implementation is
     * <pre>
     *    throw e;
     * </pre>
     */
    static void handleHackException(HackHandleException e) throws HackHandleException {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{e});
            return;
        }
        // Rethrowing makes castTo throw this exception, with the ClassCastException as its cause.
        throw e;
    }

}
