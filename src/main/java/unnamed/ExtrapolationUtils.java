/*
 * Returns the frame at an index. For an index outside the list it builds a new frame from the
 * nearest end frame, moving its four x coordinates by the overshoot times that frame's step and
 * copying its y values.
 */
package unnamed;

import android.annotation.TargetApi;

import java.util.List;

@TargetApi(11)
public class ExtrapolationUtils {
    // 下标越界时，以首个或末个元素为基准按步长外推
    public static FrameBounds getOrExtrapolate(List<FrameBounds> frames, int index) {
        int i = index;
        if (i < 0 || i > frames.size() - 1) {
            FrameBounds previousFrame;
            if (i < 0) {
                previousFrame = frames.get(0);
            } else {
                // Overshoot past the last index: with 5 frames and index 7, i becomes 7 - 4 = 3,
                // so x moves three steps; a negative index keeps its value, so -2 moves two steps
                // back from the first frame.
                i -= frames.size() - 1;
                previousFrame = (FrameBounds) ListHelper.getFromEnd(frames, -1);
            }
            FrameBounds frameBetween = new FrameBounds();
            frameBetween.x1 = previousFrame.x1 + (i * previousFrame.getStep());
            frameBetween.y1 = previousFrame.y1;
            frameBetween.x2 = previousFrame.x2 + (i * previousFrame.getStep());
            frameBetween.y2 = previousFrame.y2;
            frameBetween.x3 = previousFrame.x3 + (i * previousFrame.getStep());
            frameBetween.y3 = previousFrame.y3;
            frameBetween.x4 = previousFrame.x4 + (i * previousFrame.getStep());
            frameBetween.y4 = previousFrame.y4;
            return frameBetween;
        }
        return frames.get(i);
    }
}
