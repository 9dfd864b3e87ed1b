package com.draromex.digital.compass.compass_utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CompassUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun fieldStrengthAndAzimuthRollPitchFromTheTwoSensors() {
        val shadow = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadow.addSensor(accelerometer)
        shadow.addSensor(magnetometer)
        val fields = mutableListOf<Float>()
        var rotation: FloatArray? = null
        val listener = SensorListener(context)
        listener.setOnValueChangedListener(object : SensorListener.OnValueChangedListener {
            override fun onMagneticFieldChanged(f: Float) { fields.add(f) }
            override fun onRotationChanged(f: Float, f2: Float, f3: Float) { rotation = floatArrayOf(f, f2, f3) }
            override fun onUpdateLocation() {}
        })
        listener.init(context)
        listener.start()

        // A tilt whose azimuth, roll and pitch all differ.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(-4.905f, -4.905f, 6.9367175f)).build())
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(10f, 20f, -40f)).build())

        assertEquals(listOf(45.825756f), fields)
        // Azimuth, roll, pitch: the order SensorRotationRunnable hands them to SensorValue.
        assertArrayEquals(floatArrayOf(97.2385f, 35.2644f, 30f), rotation, 0.01f)

        listener.stop()
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(0f, 0f, 50f)).build())
        assertEquals(1, fields.size)
    }

    @Test
    fun headingTextsAtSectorBoundariesAndAroundNorth() {
        val formatter = SOTWFormatter(context)
        assertEquals("22° N", formatter.format(22.4f))
        assertEquals("23° NE", formatter.format(22.6f))
        assertEquals("337° NW", formatter.format(337f))
        assertEquals("338° N", formatter.format(338f))
        assertEquals("0° N", formatter.format(359.6f))
        assertEquals("0° N", formatter.format(360f))
        assertEquals("270° W", formatter.format(-90f))
        assertEquals("Southwest", formatter.formatNames(225f))
        assertEquals("North", formatter.formatNames(359.9f))
    }
}
