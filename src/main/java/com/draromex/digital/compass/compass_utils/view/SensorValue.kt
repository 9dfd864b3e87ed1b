/*
 * Holds orientation angles and a magnetic field value for callers to read and update.
 */
package com.draromex.digital.compass.compass_utils.view

class SensorValue {
    var azimuth = 0f
    var roll = 0f
    var rawPitch = 0f
        private set
    fun setRotation(azimuth: Float, roll: Float, pitch: Float) {
        this.azimuth = azimuth
        this.roll = roll
        rawPitch = pitch
    }

    /**
     * Alias for rawPitch that gives outside code write access.
     */
    var pitch: Float
        get() = rawPitch
        set(pitch) {
            rawPitch = pitch
        }
    var magneticField = 0f
}
