// Stand-in for the base processor of the Alipay framework's AspectJ hooks (the weaving framework
// is not here, so nothing calls these processors): the target class, method and parameter types
// that a processor watches, and the calls before and after the watched method.
package com.alipay.mobile.aspect.processor;

import org.aspectj.lang.JoinPoint;

import java.util.List;

public abstract class AbsNormalAspectJProcessor {

    public abstract Class getTargetClass();

    public abstract String getMethodName();

    public abstract List<Class[]> getParameters();

    public abstract void beforeMethod(JoinPoint joinPoint, Object target);

    public abstract void afterMethod(JoinPoint joinPoint, Object target, Object result);
}
