/*
 * Reads the heading from the orientation sensor and passes each reading to one callback. The
 * constructor's context is unused, so init must run first to find the sensor manager and sensor;
 * then set a listener, call start to register at the fastest rate, and call stop to unregister.
 */
package com.draromex.digital.compass.compass_utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class SensorListenerCompass(context: Context) : SensorEventListener {






    private var mSensorManager: SensorManager? = null
    private var mOrientationSensor: Sensor? = null
    /**
     * Must be set before start, since an event arriving without a listener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnValueChangedListenerCompass: OnValueChangedListenerCompass
    fun init(context: Context) {
        mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mSensorManager?.let { mOrientationSensor = it.getDefaultSensor(Sensor.TYPE_ORIENTATION) }
    }

    /**
     * 메시지 발생시
     * @param sensorEvent 센서 객체
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {

        val azimuth = sensorEvent.values[0]
        // The negated value comes first, so an azimuth of 90 is sent as -90 and 90.
        mOnValueChangedListenerCompass.onMagneticFieldChangedCompas(azimuth * -1, azimuth)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    interface OnValueChangedListenerCompass {
        /**
         * 센서 값을 전송합니다.
         *
         * @param floatX Float
         */
        fun onMagneticFieldChangedCompas(floatX: Float, X: Float)

    }

    fun setOnValueChangedListener(onValueChangedListenerCompass: OnValueChangedListenerCompass?) {
        // A null argument is ignored and any earlier listener stays in place.
        if (onValueChangedListenerCompass != null) {
            mOnValueChangedListenerCompass = onValueChangedListenerCompass
        }
    }

    fun start() {
        // Without init, or on a device with no orientation sensor, start does nothing.
        if (mOrientationSensor != null) {
            mSensorManager?.registerListener(
                this,
                mOrientationSensor,
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }

    }

    fun stop() {mSensorManager?.unregisterListener(this)
    }
    companion object {
        private val TAG: String? = "CompassListener"


    }


}
