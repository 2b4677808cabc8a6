// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): the parameter name of a field (its @Key).
package com.google.api.client.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface r {
    String value() default "##default";
}
