/*
 * Response base that checks itself by reflection. isValid walks the instance's public fields and
 * reports false as soon as a NotNull-annotated field is null. Values whose class carries MtopMo
 * are checked recursively, and so are MtopMo elements inside collection fields; other values are
 * not inspected. A reflection exception is logged, and the response then counts as valid.
 */
package com.taobao.movie.android.net.mtop.response;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.shawshank.validation.MtopMo;
import com.taobao.movie.shawshank.validation.NotNull;
import com.taobao.movie.shawshank.validation.ValueVerifier;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

import unnamed.MtopResponseBase;
import unnamed.ShawshankLoggerImpl;

public class BaseResponse extends MtopResponseBase implements ValueVerifier {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "BaseResponse";
    public int returnCode;
    public String returnMessage;

    /**
     * getFields returns only public fields, including inherited ones, so non-public fields are
     * never checked.
     */
    private static boolean isFieldsValid(Object obj) throws IllegalAccessException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{obj})).booleanValue();
        } else if (obj == null) {
            // A null nested object passes; only a NotNull annotation on the field holding it can
            // reject it.
            return true;
        } else {
            Field[] fields = obj.getClass().getFields();
            if (fields != null && fields.length > 0) {
                for (int i = 0; i < fields.length; i++) {
                    Object obj2 = fields[i].get(obj);
                    if (obj2 == null) {
                        if (fields[i].isAnnotationPresent(NotNull.class)) {
                            new StringBuilder().append("hit NotNull obj:").append(obj).append(" field: ").append(fields[i]);
                            return false;
                        }
                    } else if (obj2.getClass().isAnnotationPresent(MtopMo.class)) {
                        if (!isFieldsValid(obj2)) {
                            return false;
                        }
                    } else if (obj2 instanceof Collection) {
                        Collection collection = (Collection) obj2;
                        if (collection.size() > 0) {
                            Iterator it = collection.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                // Null elements and elements whose class lacks MtopMo are skipped.
                                // For example, a list holding [null, "x"] passes untouched.
                                if (!(next == null || !next.getClass().isAnnotationPresent(MtopMo.class) || isFieldsValid(next))) {
                                    return false;
                                }
                            }
                            continue;
                        } else {
                            continue;
                        }
                    }
                }
            }
            return true;
        }
    }

    @Override
    public boolean isValid() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        // Starts true so an exception thrown during the walk leaves the response valid after
        // logging.
        boolean valid = true;
        try {
            valid = isFieldsValid(this);
        } catch (Exception e) {
            ShawshankLoggerImpl.logError(TAG, e);
        }
        return valid;
    }
}
