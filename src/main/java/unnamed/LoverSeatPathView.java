/*
 * Draws the lover-seat vector icon and recolours its paths from caller-supplied segments before
 * the base PathDrawable draws each one. setSegments stores the colour pairs and setFactor seeds
 * the inherited scale and alpha. drawLoverSeats then reads and updates that shared state path by
 * path. Only the first segment is ever read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.seat.R;
import com.taobao.movie.seat.path.PathDrawable;

public class LoverSeatPathView extends PathDrawable {
    private static transient ISurgeon $surgeonFlag;

    private Segment[] segments;

    /**
     * A pair of ints that drawLoverSeats assigns as colours: first becomes the fill of path 0,
     * second becomes the stroke of path 0 and the fill of path 1.
     */
    public static class Segment {
        public int first;
        public int second;

        public Segment(int i, int i2) {
            this.first = i;
            this.second = i2;
        }
    }

    public LoverSeatPathView(@NonNull Context context, @NonNull View view) {
        super(context, R.raw.ic_lover_seats, view);
    }

    @Override // com.taobao.movie.seat.path.PathDrawable
    protected void drawLoverSeats(@NonNull VectorPath vectorPath, @NonNull Canvas canvas) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, vectorPath, canvas});
            return;
        }
        Segment[] segmentArr = this.segments;
        // With no segments set, paths keep their own colours and go straight to the base draw.
        if (segmentArr != null && segmentArr.length > 0) {
            Segment segment = segmentArr[0];
            int i = vectorPath.index;
            if (i == 0) {
                vectorPath.fillColor = segment.first;
                vectorPath.strokeColor = segment.second;
                // A zero drawable scale counts as unset, so path 0's positive scale is adopted.
                if (this.scale == 0.0f && vectorPath.scale > 0.0f) {
                    this.scale = vectorPath.scale;
                }
                // Each path object is divided by baseScale once; the scaled flag stops a redraw
                // from dividing again. Example: a path scale of 2.0 with baseScale 4.0 gives
                // this.scale 0.5, which is written back to the path.
                if (!vectorPath.scaled) {
                    this.scale /= vectorData.baseScale;
                    vectorPath.scaled = true;
                    vectorPath.scale = this.scale;
                }
                // A zero alpha is replaced by the stroke colour just assigned from the segment.
                if (this.alpha == 0) {
                    this.alpha = vectorPath.strokeColor;
                }
            }
            // Path 1 takes the segment's second value as its fill and keeps its own stroke.
            if (i == 1) {
                vectorPath.fillColor = segment.second;
            }
        }
        super.drawLoverSeats(vectorPath, canvas);
    }

    public void setSegments(Segment... segmentArr) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, segmentArr});
            return;
        }
        this.segments = segmentArr;
    }

    /**
     * Seeds scale and alpha; passing zero for either lets drawLoverSeats derive it from path 0.
     */
    public void setFactor(float f, int i) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Float.valueOf(f), Integer.valueOf(i)});
            return;
        }
        this.scale = f;
        this.alpha = i;
    }
}
