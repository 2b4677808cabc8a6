/*
 * Detects shakes from the linear acceleration sensor and calls back a listener. startMonitor
 * stores the listener and registers this object for sensor events. onSensorChanged drops events in
 * the first 200 ms and keeps the first accepted reading as a baseline. After that, for samples at
 * least 100 ms apart, it computes the change per second and fires onShake above the threshold.
 * stopMonitor unregisters and resets that startup state, so a later start begins afresh.
 */
package com.taobao.movie.android.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import unnamed.Logger4

/**
 * 线性加速度
 * 加速度是速度变化的快慢，速度是位移变化的快慢
 * 加速度斜率表示速度，速度斜率表示位移
 * v=dx/dt, a=dv/dt,加速度=v/t,t越大，a越小,当a最小时，摇一摇效果就很糟糕了，如果a过小就忽略，比如摇的很慢
 */
class ShakeSensorManager(context: Context) : SensorEventListener {

    interface OnShakeListener {
        fun onShake()
    }

    private var sensorManager: SensorManager? = null
    private var shakeListener: OnShakeListener? = null

    // 手机三维轴的坐标
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var lastZ: Float = 0f

    // 记录上次采样时间,用于计算速度
    private var lastSampleTime: Long = 0
    /**
     * 速度阈值，摇一摇力度越大，速度越大
     */
    private var shakeThreshold: Float = 200f
    /**
     * 是否已记录首次采样的坐标
     */
    private var initialized: Boolean = false
    /**
     * 第一次监听的时间，之后200毫秒内的事件被忽略
     */
    private var firstEventTime:Long = -1;
    /**
     * 根据三轴变化量和采样间隔计算速度
     */
    private fun computeSpeed(dx: Float, dy: Float, dz: Float, deltaTime: Long): Double {
        // Divides the length of the change vector by the interval in ms and scales it to per
        // second: dx=3, dy=4, dz=0 over 100 ms gives 5/100*1000 = 50, below the 200 threshold.
        return Math.sqrt((dx * dx + dy * dy + dz * dz).toDouble()) / deltaTime.toDouble() * 1000
    }

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * 注册加速度监听器
     */
    fun startMonitor(onShakeListener: OnShakeListener) {
        Logger4.log("ShakeSensorManager", "startMonitor:--- ")


        shakeListener = onShakeListener
        // If the device has no linear acceleration sensor, nothing is registered and onShake is
        // never called, though the listener is still stored.
        sensorManager?.let { manager ->
            //获取系统线性加速度传感器
            manager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)?.let {
                //注册监听器
                Logger4.log("ShakeSensorManager", "registerListener:--- ")
                //参数三，采样频率
                manager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }

    }

    /**
     * 取消加速度监听器
     */
    fun stopMonitor() {
        sensorManager?.unregisterListener(this)
        shakeListener = null
        // Resetting these makes the next startMonitor skip another 200 ms and take a fresh
        // baseline instead of diffing against coordinates from the previous session.
        initialized = false
        firstEventTime = -1

    }

    /**
     * Unlike stopMonitor, this leaves the sensor registered and the sampling state intact, so
     * events are still processed but no one is notified.
     */
    fun clearShakeListener(){
        shakeListener = null
    }

    override fun onSensorChanged(event: SensorEvent?) {
        //手机摇晃之后
        try {
            event?.let {

                // Three axis values are required by the destructuring of x, y and z below.
                if(it.values ==null || it.values.size<3){
                    return
                }
                val currTime = System.currentTimeMillis()

                // firstEventTime stays at -1 until the first event after construction or
                // stopMonitor, so this records that event's arrival time.
                if(firstEventTime<=0){
                    firstEventTime = currTime
                }

                // Example: a first event at t=1000 sets firstEventTime, events up to t=1199 are
                // dropped, and an event at t=1200 becomes the baseline.
                if(currTime - firstEventTime <200){
                    return
                }
                //沿着三轴的x,y,z
                val (x,y,z) = it.values

                //首次采样只记录坐标
                if (!initialized) {
                    // sensor变换事件发生时记录值
                    lastX = x
                    lastY = y
                    lastZ = z
                    lastSampleTime = currTime
                    initialized = true
                    return
                }
                // 两次采样时间间隔不足100毫秒则忽略
                val deltaTime = (currTime - lastSampleTime)
                // Dropped samples do not update the stored values, so the next accepted sample is
                // compared with the older baseline over the longer interval.
                if (deltaTime < 100){
                    return
                }
                // 去除上一次的三个坐标，取得最新的三个坐标
                val dx = x - lastX
                val dy = y - lastY
                val dz = z - lastZ
                lastX = x
                lastY = y
                lastZ = z
                lastSampleTime = currTime

                //计算速度
                val speed = computeSpeed(dx, dy, dz, deltaTime)

                //速度达到阈值200则判定为摇一摇
                if (speed > shakeThreshold) {
                    Logger4.log("ShakeSensorManager", "------------------ speed=$speed acceleration" + shakeThreshold)

                    shakeListener?.onShake()
                }
            }
        }catch (e:Exception){
            // Exceptions are logged and swallowed, so a failing event is simply skipped.
            Logger4.log("ShakeSensorManager",e.toString())
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
    companion object Factory{
        fun create(context: Context) : ShakeSensorManager{
            return ShakeSensorManager(context)
        }
    }
}
