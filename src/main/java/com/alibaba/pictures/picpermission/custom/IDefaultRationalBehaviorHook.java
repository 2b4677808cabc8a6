package com.alibaba.pictures.picpermission.custom;

import java.util.HashSet;

/** Decides, from the permissions still denied, whether the rationale is skipped (true). */
public interface IDefaultRationalBehaviorHook {
    boolean interceptRationale(HashSet<String> deniedPermissions);
}
