package com.alibaba.poplayer;

import com.alibaba.poplayer.trigger.BaseConfigItem;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class PopLayer<K extends BaseConfigItem> {

    @Inherited
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public static @interface PopupAllowedFromFragment {
        String tag() default "";
    }

    /**
     * Marker annotation used to indicate the popup can only show from the trigger of manually.
     */
    @Inherited
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public static @interface PopupOnlyManually {
        String tag() default "";
    }


}
