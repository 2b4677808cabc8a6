/*
 * Orders camera sizes by pixel area, largest first: 1920x1080 (2073600) against 1280x720 (921600)
 * returns -1. Arguments that are not Camera.Size throw ClassCastException.
 */
package unnamed;

import android.hardware.Camera;

import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

final class CameraSizeComparator implements Comparator {

	@Override
	public int compare(Object arg0, Object arg1) {
		Exist.b(Exist.a() ? 1 : 0);
		return compareArea((Camera.Size)arg0, (Camera.Size)arg1);
	}
	
	public int compareArea(Camera.Size pickData, Camera.Size comparedData) {
		Exist.b(Exist.a() ? 1 : 0);
        int picarea = pickData.height * pickData.width;
        int comparearea = comparedData.height * comparedData.width;
        
        if(comparearea < picarea){
        	return -1;
        } else if(comparearea > picarea){
        	return 1;
        } else {
        	return 0;
        }
    }

}
