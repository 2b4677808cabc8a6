/*
 * Converts between a direction given by two points and an angle in degrees. The reverse direction
 * gives x and y offsets at a radius, using plain trigonometry in static methods.
 */
package com.alibaba.pictures.bricks.view;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MathHelper {
    private static transient ISurgeon $surgeonFlag;

    // Angle in degrees of the vector from (startX, startY) to (endX, endY)
    public static double calculateAngle(float startX, float startY, float endX, float endY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Double) surgeon.surgeon$dispatch("2", new Object[]{startX, startY, endX, endY});
        }
        float dx = endX - startX;
        float dy = endY - startY;
        double angle;
        // Float.compare orders NaN above zero, so a NaN dy takes the positive branches. From (0,0)
        // to (1,-1), atan(1) is 45°, and dx > 0 with dy < 0 gives 360 - 45 = 315.
        if (Float.compare(dx, 0.0f) != 0) {
            angle = Math.atan(Math.abs(dy / dx));
            if (Float.compare(dx, 0.0f) == 1) {
                if (Float.compare(dy, 0.0f) != 1 && Float.compare(dy, 0.0f) != 0) {
                    angle = Math.PI * 2 - angle;
                }
            } else if (Float.compare(dy, 0.0f) != 1 && Float.compare(dy, 0.0f) != 0) {
                angle += Math.PI;
            } else {
                angle = Math.PI - angle;
            }
        } else {
            // A vertical vector gives 90 when dy > 0 and -90 otherwise, so two equal points also
            // give -90.
            angle = Math.PI / 2;
            if (Float.compare(dy, 0.0f) != 1) {
                angle = -Math.PI / 2;
            }
        }
        return Math.toDegrees(angle);
    }

    public static double getXOffset(double angle, double radius) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Double) surgeon.surgeon$dispatch("3", new Object[]{angle, radius});
        }
        // cos and sin of the same angle times radius give the point at that distance. For example,
        // 315° and radius 10 give x ≈ 7.07 and y ≈ -7.07.
        return Math.cos(Math.toRadians(angle)) * radius;
    }

    public static double getYOffset(double angle, double radius) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Double) surgeon.surgeon$dispatch("4", new Object[]{angle, radius});
        }
        return Math.sin(Math.toRadians(angle)) * radius;
    }
}
