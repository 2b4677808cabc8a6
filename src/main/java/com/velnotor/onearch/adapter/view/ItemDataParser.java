package com.velnotor.onearch.adapter.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.velnotor.onearch.adapter.pom.BasicItemValue;
import com.velnotor.oneservice.nav.Action;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the bean and the actions out of an item's data, for view holders, models and presenters.
 */
final class ItemDataParser {

    private ItemDataParser() {
    }

    /**
     * The class given as type argument {@code index} of {@code base} by the class of {@code obj}, or
     * Object when it is not fixed there.
     */
    static Class<?> typeArgument(Object obj, Class<?> base, int index) {
        Class<?> c = obj.getClass();
        while (c != null && c != Object.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[index];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
                return Object.class;
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    /**
     * The item's bean as {@code type}: the bean already on a BasicItemValue when it fits, else the
     * data converted (and kept on the BasicItemValue, so later binds see the same object). For
     * Object, the bean or else the raw data.
     */
    static Object value(IItem<ItemValue> item, Class<?> type) {
        if (item == null || item.getProperty() == null) {
            return null;
        }
        ItemValue property = item.getProperty();
        Object bean = property instanceof BasicItemValue ? ((BasicItemValue) property).getValue() : null;
        if (bean != null && type.isInstance(bean)) {
            return bean;
        }
        JSONObject data = property.getData();
        if (type == Object.class) {
            return bean != null ? bean : data;
        }
        if (data == null) {
            return null;
        }
        if (type.isInstance(data)) {
            return data;
        }
        Object parsed = data.toJavaObject(type);
        if (property instanceof BasicItemValue && bean == null) {
            ((BasicItemValue) property).setValue(parsed);
        }
        return parsed;
    }

    /** The actions under "action" in the item's data, by key; null when there are none. */
    static Map<String, Action> actions(IItem<ItemValue> item) {
        if (item == null || item.getProperty() == null || item.getProperty().getData() == null) {
            return null;
        }
        Object action = item.getProperty().getData().get("action");
        if (!(action instanceof JSONObject)) {
            return null;
        }
        return JSON.parseObject(((JSONObject) action).toJSONString(), new TypeReference<HashMap<String, Action>>() {
        });
    }
}
