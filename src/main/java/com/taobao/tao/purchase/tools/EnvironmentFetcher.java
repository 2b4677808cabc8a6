/*
 * Maps the static integer environmentMode to a scene: 0 is DAILY, 1 is PRE, 2 is ONLINE.
 */
package com.taobao.tao.purchase.tools;

public class EnvironmentFetcher {

    public static int environmentMode = 2;

    public static EnvironmentScene getScene() {

        // ONLINE is the default, so any value other than 0, 1 or 2 also gives ONLINE.
        EnvironmentScene scene = EnvironmentScene.ONLINE;

        switch (environmentMode) {
            case 0: {
                scene = EnvironmentScene.DAILY;
                break;
            }
            case 1: {
                scene = EnvironmentScene.PRE;
                break;
            }
            case 2:{
                scene = EnvironmentScene.ONLINE;
                break;
            }
        }

        return scene;
    }

}
