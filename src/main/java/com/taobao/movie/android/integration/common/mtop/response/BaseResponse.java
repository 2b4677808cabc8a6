/*
 * Response base that validates itself by reflection: isValid walks the public fields and fails
 * when a field marked NotNull is null, descending into values whose class carries MtopMo and into
 * collections of such values. Any exception during the walk is logged and the response counts as
 * valid.
 */
package com.taobao.movie.android.integration.common.mtop.response;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.validation.MtopMo;
import com.taobao.movie.shawshank.validation.NotNull;
import com.taobao.movie.shawshank.validation.Validatable;

import java.lang.reflect.Field;
import java.util.Collection;

import unnamed.MtopResponseBase;

public class BaseResponse extends MtopResponseBase implements Validatable {
    private static final String TAG = BaseResponse.class.getSimpleName();
    public static transient volatile IpChange $ipChange;

    /**
     * Recursively checks that public fields marked {@link NotNull} are set, descending into
     * {@link MtopMo} values and collections of them.
     */
    private static boolean isFieldsValid(Object obj) throws IllegalAccessException {
        if (obj == null) {
            return true;
        }
        // getFields lists public fields only, inherited and static ones included, so private or
        // protected NotNull fields are never checked; in a BaseResponseT this reaches returnValue.
        Field[] fields = obj.getClass().getFields();
        if (fields == null || fields.length <= 0) {
            return true;
        }
        for (int i = 0; i < fields.length; i++) {
            Object o = fields[i].get(obj);
            if (o == null) {
                if (fields[i].isAnnotationPresent(NotNull.class)) {
                    LogUtil.log(TAG, "hit NotNull obj:" + obj + " field: " + fields[i]);
                    return false;
                }
            } else if (o.getClass().isAnnotationPresent(MtopMo.class)) {
                if (!isFieldsValid(o)) {
                    return false;
                }
            } else if ((o instanceof Collection) && ((Collection) o).size() > 0) {
                for (Object item : (Collection) o) {
                    if (item != null && item.getClass().isAnnotationPresent(MtopMo.class) && !isFieldsValid(item)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean isValid() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            boolean retValue = true;
            try {
                retValue = isFieldsValid(this);
            } catch (Exception e) {
                LogUtil.logException(TAG, e);
            }
            return retValue;
        }
        return ((Boolean) ipChange.ipc$dispatch("isValid.()Z", new Object[]{this})).booleanValue();
    }
}
