package com.alibaba.surgeon.patch;

/** Implemented by the class that a patch jar generates; names the classes that the patch replaces. */
public interface IPatchClassProvider {
    String[] patchedClasses();
}
