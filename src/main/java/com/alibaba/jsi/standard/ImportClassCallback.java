/*
 * Handles a JavaScript importClass call: it reads a class name and an optional alias from the
 * call's arguments, resolves the name to a Java class, and passes both to the shared J2JHelper for
 * the actual import. Bad arguments or an unknown class raise a script exception and return null
 * instead of a value.
 */
package com.alibaba.jsi.standard;

import com.alibaba.jsi.standard.js.Arguments;
import com.alibaba.jsi.standard.js.JSCallback;
import com.alibaba.jsi.standard.js.JSString;
import com.alibaba.jsi.standard.js.JSValue;

final class ImportClassCallback extends JSCallback {
    final J2JHelper j2jHelper;

    ImportClassCallback(J2JHelper j2jHelper) {
        this.j2jHelper = j2jHelper;
    }

    /**
     * Accepts only one or two arguments, and both must be JSString; any other count or type throws
     * into the script context.
     */
    @Override
    public final JSValue onCallFunction(final Arguments args) {
        Class clazz = null;
        JSContext ctx = args.getContext();
        String clsName = "";
        String alias = null;
        if (args.count() == 1 || args.count() == 2) {
            JSValue jsClassName = args.get(0);
            if (jsClassName instanceof JSString) {
                clsName = ((JSString)jsClassName).valueOf();
                // Each argument handle is deleted once its string is read, and also on the error
                // path.
                jsClassName.delete();
            } else {
                if (null != jsClassName) jsClassName.delete();
                J2JHelper.throwException(ctx, "importClass argument 0 must be a string");
                return null;
            }
            if (args.count() == 2) {
                JSValue jsAlias = args.get(1);
                if (jsAlias instanceof JSString) {
                    alias = ((JSString)jsAlias).valueOf();
                    jsAlias.delete();
                } else {
                    if (null != jsAlias) jsAlias.delete();
                    J2JHelper.throwException(ctx, "importClass argument 1 must be a string");
                    return null;
                }
            }
        } else {
            J2JHelper.throwException(ctx, "importClass only accept 1 or 2 string argument(s)");
            return null;
        }
        try {
            clazz = Class.forName(clsName);
        } catch (ClassNotFoundException e) {
            // Retry as a nested class: "pkg.Outer.Inner" -> "pkg.Outer$Inner"
            int ns = clsName.lastIndexOf('.');
            try {
                if ( ns > 0 ) {
                    // Example: "java.util.Map.Entry" fails at first, is retried as
                    // "java.util.Map$Entry", and takes the alias "Entry" if none was given.
                    clazz = Class.forName(clsName.substring(0, ns) + "$" + clsName.substring(ns + 1));
                    if (null == alias) {
                        alias = clsName.substring(ns + 1);
                    }
                }
            } catch (ClassNotFoundException ee) {
                // Any failed lookup, or a name with no dot past the first character, leaves clazz
                // null and ends in the error below.
                clazz = null;
            }
            if (null == clazz) {
                J2JHelper.throwException(ctx, "can not found java class " + clsName);
                return null;
            }
        }
        // A null alias is passed on unchanged when the first lookup succeeds.
        return j2jHelper.importJavaClass(ctx, clazz, alias);
  }
}
