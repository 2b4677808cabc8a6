// Stand-in for the UI-toolkit page-router library's container delegate (com.idlefish.flutterboost.containers): holds the hash of the activity that the engine's control surface is attached to (callers reset it by reflection).
package com.idlefish.flutterboost.containers;

public class FlutterActivityAndFragmentDelegate {
    static int ACTIVITY_CONTROL_SURFACE_ATTACH_TO_ACTVITY_HASH_CODE = 0;
}
