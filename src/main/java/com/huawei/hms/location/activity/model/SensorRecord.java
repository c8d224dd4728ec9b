package com.huawei.hms.location.activity.model;

import com.huawei.location.lite.common.log.LogConsole;

/**
 * original data entity class.
 *
 */
public class SensorRecord implements Cloneable {
    public static final String TAG = "SensorRecord";

    public float xPt;
    public float yPt;
    public float zPt;

    public long bootTime;

    /**
     * SensorRecord constructor function.
     */
    public SensorRecord() {
        this(0.0f, 0.0f, 0.0f);
    }

    /**
     * SensorRecord constructor function.
     *
     * @param xPt sensor data x.
     * @param yPt sensor data y.
     * @param zPt sensor data z.
     */
    public SensorRecord(float xPt, float yPt, float zPt) {
        this.xPt = xPt;
        this.yPt = yPt;
        this.zPt = zPt;
    }

    /**
     * obtained by clone.
     *
     * @return SensorRecord
     */
    @Override
    public SensorRecord clone() {
        SensorRecord sensorRecord = new SensorRecord();
        try {
            if (super.clone() instanceof SensorRecord) {
                sensorRecord = (SensorRecord) super.clone();
            }
        } catch (CloneNotSupportedException e) {
            LogConsole.e(TAG, "Clone Not Supported Exception");
        }
        return sensorRecord;
    }

    /**
     * get boot time.
     *
     * @return Boot TIme
     */
    public long getBootTime() {
        return bootTime;
    }

    /**
     * get sensor data x.
     *
     * @return sensor data x
     */
    public float getX() {
        return xPt;
    }

    /**
     * get sensor data y.
     *
     * @return sensor data y
     */
    public float getY() {
        return yPt;
    }

    /**
     * get sensor data z.
     *
     * @return sensor data z
     */
    public float getZ() {
        return zPt;
    }

    /**
     * set boot time.
     *
     * @param bootTime of cpu on(from kernel).
     */
    public void setBootTime(long bootTime) {
        this.bootTime = bootTime;
    }

    /**
     * set sensor x.
     *
     * @param xPt sensor x.
     */
    public void setX(float xPt) {
        this.xPt = xPt;
    }

    /**
     * set sensor y.
     *
     * @param y sensor y.
     */
    public void setY(float y) {
        this.yPt = y;
    }

    /**
     * set sensor z.
     *
     * @param z sensor z.
     */
    public void setZ(float z) {
        this.zPt = z;
    }

    /**
     * print logs of sensor data.
     *
     * @return A data log.
     */
    @Override
    public String toString() {
        return "time: " + getBootTime() + " " + "x:" + getX() + " " + "y:" + getY() + " " + "z:" + getZ();
    }

    /**
     * determine whether the values of the two are equal.
     *
     * @param sensorRecord data entity.
     * @return isDataEquals.
     */
    public boolean valueEquals(SensorRecord sensorRecord) {
        return Math.abs(xPt - sensorRecord.xPt) < 1E-9
            && Math.abs(yPt - sensorRecord.yPt) < 1E-9
            && Math.abs(zPt - sensorRecord.zPt) < 1E-9;
    }
}
