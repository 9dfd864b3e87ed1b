/*
 * init looks up the two sensors, and start and stop register and unregister this object for them.
 * Every accelerometer or magnetometer event stores its three values, and a magnetometer event also
 * reports the field strength. Any event that arrives once both readings are stored builds a
 * rotation matrix and reports orientation to the single listener.
 */
package com.draromex.digital.compass.compass_utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Accelerometer and magnetometer: each magnetometer reading gives the field strength in µT, and
 * once both have been read, each reading gives the device's azimuth, roll and pitch in degrees.
 */
class SensorListener(context: Context) : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    /**
     * The last reading of each sensor is kept across stop and start, so the first event after a
     * restart is paired with the other sensor's older value.
     */
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null
    private var listener: OnValueChangedListener? = null

    interface OnValueChangedListener {
        /** The magnetic field's strength in µT. */
        fun onMagneticFieldChanged(microtesla: Float)

        /** Azimuth, roll and pitch in degrees, in that order. */
        fun onRotationChanged(azimuth: Float, roll: Float, pitch: Float)

        fun onUpdateLocation()
    }

    /** Passing null keeps the previous listener. */
    fun setOnValueChangedListener(onValueChangedListener: OnValueChangedListener?) {
        if (onValueChangedListener != null) listener = onValueChangedListener
    }

    /** Must run before start(), which registers only the sensors found here. */
    fun init(context: Context) {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    fun start() {
        // A sensor the device lacks stays null after init and is not registered. Without a
        // magnetometer, geomagnetic is never set and onRotationChanged never fires.
        accelerometer?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
        magnetometer?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Copies the first three values so stored readings do not share the event's array; copyOf
        // pads with zeros if fewer values arrive.
        val values = event.values.copyOf(3)
        when (event.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> gravity = values
            Sensor.TYPE_MAGNETIC_FIELD -> {
                geomagnetic = values
                // Reports the magnitude of the field vector, so readings of 3, 4 and 0 µT report
                // 5.
                listener?.onMagneticFieldChanged(sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]))
            }
            else -> return
        }
        val g = gravity ?: return
        val m = geomagnetic ?: return
        val rotation = FloatArray(9)
        // False while free-falling or near a strong magnet: no orientation then.
        if (!SensorManager.getRotationMatrix(rotation, null, g, m)) return
        // getOrientation gives azimuth, pitch and roll in radians.
        val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
        // Converted to degrees, azimuth and roll range over -180 to 180 and pitch over -90 to 90.
        // A heading due west therefore arrives as -90, not 270.
        listener?.onRotationChanged(
            Math.toDegrees(orientation[0].toDouble()).toFloat(),
            Math.toDegrees(orientation[2].toDouble()).toFloat(),
            Math.toDegrees(orientation[1].toDouble()).toFloat()
        )
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
