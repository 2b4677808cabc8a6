/*
 * Logs sensor listener registration and unregistration on SensorManager. Unlike the permission
 * processors, both nested classes override beforeMethod to pull the listener and sensor out of the
 * join point arguments. They pass these to logSensorUsage under the label "RegisterSensor" or
 * "UnregisterSensor", and no AJConstant id is built. The listener is passed as its hashCode, so
 * entries from the two classes carry the same int for one listener object as long as its hashCode
 * does not change.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.hardware.SensorManager AspectJProcessor
 */
public abstract class SensorManagerAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public Class getTargetClass() {
        return SensorManager.class;
    }

    /**
     * Nothing runs after registration or unregistration, so the boolean result of registerListener
     * is not logged.
     */
    @Override
    public void afterMethod(JoinPoint joinPoint, Object o, Object o1) {

    }

    @Override
    public List<Class[]> getParameters() {
        return null;
    }

    /**
     * android.hardware.SensorManager#registerListener(SensorEventListener, Sensor, int)
     * android.hardware.SensorManager#registerListener(SensorEventListener, Sensor, int, int)
     * android.hardware.SensorManager#registerListener(SensorEventListener, Sensor, int, Handler)
     * android.hardware.SensorManager#registerListener(SensorEventListener, Sensor, int, int, Handler)
     */
    public static final class RegisterListener extends SensorManagerAJProcessor {

        @Override
        public final String getMethodName() {
            return "registerListener";
        }

        @Override
        public final void beforeMethod(JoinPoint joinPoint, Object o) {
            if(joinPoint != null) {
                try {
                    Object[] args = joinPoint.getArgs();
                    // Every listed registerListener overload begins (SensorEventListener, Sensor,
                    // ...), so two arguments is the minimum. A null Sensor fails the instanceof
                    // check and nothing is logged.
                    if(args != null && args.length >= 2 && args[1] instanceof Sensor) {
                        // args[0] is not type-checked: a null listener makes hashCode throw, and
                        // the catch below traces it.
                        int listener = args[0].hashCode();
                        Sensor sensor = (Sensor) args[1];
                        AJInvokeLogger.get().logSensorUsage("RegisterSensor", listener, sensor);
                    }
                } catch (Throwable e) {
                    // Keeps any exception from leaving beforeMethod.
                    LoggerFactory.getTraceLogger().error("SensorManagerAJProcessor", e);
                }
            }
        }
    }

    /**
     * android.hardware.SensorManager#unregisterListener(android.hardware.SensorEventListener, android.hardware.Sensor)
     * android.hardware.SensorManager#unregisterListener(android.hardware.SensorEventListener)
     */
    public static final class UnregisterListener extends SensorManagerAJProcessor {

        @Override
        public final String getMethodName() {
            return "unregisterListener";
        }

        @Override
        public final void beforeMethod(JoinPoint joinPoint, Object o) {
            if(joinPoint != null) {
                try {
                    Object[] args = joinPoint.getArgs();
                    // The instanceof check also rules out a null listener, so hashCode below
                    // cannot fail on null.
                    if(args != null && args.length > 0 && args[0] instanceof SensorEventListener) {
                        int listener = args[0].hashCode();
                        // The one-argument unregisterListener(listener) has no sensor, so null is
                        // logged. With two arguments, a second value that is not a Sensor throws
                        // ClassCastException, which the catch traces.
                        Sensor sensor = args.length > 1 ? (Sensor) args[1] : null;
                        AJInvokeLogger.get().logSensorUsage("UnregisterSensor", listener, sensor);
                    }
                } catch (Throwable e) {
                    // Traced only; the unregister call itself is unaffected by logging errors.
                    LoggerFactory.getTraceLogger().error("SensorManagerAJProcessor", e);
                }
            }
        }
    }
}
