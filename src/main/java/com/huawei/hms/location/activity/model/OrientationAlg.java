/*
 * Rotates a window of accelerometer samples using angles taken from the matching gyroscope rows.
 * The list-based getRotationMatrix copies both inputs into arrays. For each sample it asks the
 * array-based overload for a transposed X·Y·Z rotation matrix built from degree angles, and
 * multiplies that matrix with the sample's acceleration column vector through MatrixOperate. The
 * result is a new list of rotated three-axis rows, one per accelerometer row.
 */
package com.huawei.hms.location.activity.model;

import java.util.ArrayList;

/**
 * orientation algorithm
 *
 */
public class OrientationAlg {
    /**
     * get rotationMatrix
     *
     * @param accel raw accel
     * @param gyro raw gyro
     * @return ArrayList<float[]>
     */
    public static ArrayList<float[]> getRotationMatrix(ArrayList<float[]> accel, ArrayList<float[]> gyro) {
        // copy the samples into arrays
        float[][] accelTemp = new float[accel.size()][accel.get(0).length];
        // Every target row is sized from the first row's length, so longer rows would not fit. Row
        // i of accel is paired with row i of gyro, so gyro needs at least as many rows as accel.
        float[][] gyroTemp = new float[gyro.size()][gyro.get(0).length];
        for (int t=0; t<accel.size(); t++) {
            System.arraycopy(accel.get(t), 0, accelTemp[t], 0, accel.get(t).length);
        }
        for(int t=0; t<gyro.size(); t++) {
            System.arraycopy(gyro.get(t), 0, gyroTemp[t], 0, gyro.get(t).length);
        }
        if (accelTemp.length <1) {
            return accel;
        }
        float[][] accelWorldTemp = new float[accelTemp.length][accelTemp[0].length];
        for (int i=0; i<accelTemp.length; i++) {
            // The overload reads index 0 as the Z (yaw) angle, 1 as X (roll) and 2 as Y (pitch).
            // Only the first three values of each row are used.
            float[] gyroAngle =
                {gyroTemp[i][0], gyroTemp[i][1], gyroTemp[i][2]};
            float[][] accelLocal = { { accelTemp[i][0] },
                { accelTemp[i][1] }, { accelTemp[i][2] }};

            // Passing true twice converts the angles from degrees and returns the transpose. For a
            // rotation matrix the transpose is its inverse, so each sample is rotated back by its
            // angles.
            ArrayList<float[]> rotMatLink0 = getRotationMatrix(gyroAngle, true,
                true);
            ArrayList<float[]> accelMatrixTemp = new ArrayList<float[]>(3);
            for (int j = 0; j < 3; j++) {
                accelMatrixTemp.add(accelLocal[j]);
            }
            // rotate the accel column vector
            float[][] matTemp0 = MatrixOperate.matrixProduct2(
                rotMatLink0, accelMatrixTemp);
            // matrixProduct2 returns a 3x1 column, so column 0 of each row holds one rotated axis.
            accelWorldTemp[i][0] = matTemp0[0][0];
            accelWorldTemp[i][1] = matTemp0[1][0];
            accelWorldTemp[i][2] = matTemp0[2][0];
        }

        ArrayList<float[]> accelWorld = new ArrayList<float[]>(accel.size());
        for (float[] fTemp : accelWorldTemp) {
            accelWorld.add(fTemp);
        }
        return accelWorld;
    }

    /**
     * build the rotation matrix X * Y * Z for the given angles.
     *
     * @param orientation angles
     * @param axisType true if the angles are in degrees
     * @param invert true to return the transposed matrix
     * @return ArrayList<float[]>
     */
    public static ArrayList<float[]> getRotationMatrix(float[] orientation,
        boolean axisType, boolean invert) {
        ArrayList<float[]> orientationMatrix = null; // return ArrayList
        float roll1 = orientation[1];
        float pitch1 = orientation[2];
        float yaw1 = orientation[0];
        if (axisType) { // if true angle to radian
            // 0.017453292 is pi/180, the degrees-to-radians factor.
            roll1 = roll1 * 0.017453292f;
            pitch1 = pitch1 * 0.017453292f;
            yaw1 = yaw1 * 0.017453292f;
        }
        float cosRoll = (float) Math.cos(roll1);
        float roughlySinRoll = (float) Math.sin(roll1);
        float cosPitch = (float) Math.cos(pitch1);
        float roughlySinPitch = (float) Math.sin(pitch1);
        float cosYaw = (float) Math.cos(yaw1);
        float roughlySinYaw = (float) Math.sin(yaw1);
        // These are right-handed rotations about X, Y and Z. In the product X·Y·Z applied to a
        // column vector, Z acts first and X last.
        float[][] rotateMatrixX = {{1, 0, 0,},
            {0, cosRoll, -1f * roughlySinRoll,},
            {0, roughlySinRoll, cosRoll,},};
        float[][] rotateMatrixY = {{cosPitch, 0, roughlySinPitch,},
            {0, 1, 0,},
            {-1f * roughlySinPitch, 0, cosPitch,}};
        float[][] rotateMatrixZ = {{cosYaw, -1f * roughlySinYaw, 0,},
            {roughlySinYaw, cosYaw, 0,},
            {0, 0, 1,},};
        ArrayList<float[]> matrixTypeTemp0 = new ArrayList<float[]>(3);
        for (int i=0; i<3; i++) {
            // transfer array to matrix
            matrixTypeTemp0.add(rotateMatrixX[i]);
        }
        ArrayList<float[]> matrixTypeTemp1 = new ArrayList<float[]>(3);
        for (int i=0; i<3; i++) {
            // transfer array to matrix
            matrixTypeTemp1.add(rotateMatrixY[i]);
        }
        ArrayList<float[]> matrixTypeTemp2 = new ArrayList<float[]>(3);
        for (int i=0; i<3; i++) {
            // transfer array to matrix
            matrixTypeTemp2.add(rotateMatrixZ[i]);
        }
        // Example: orientation {90, 0, 0} in degrees leaves X and Y as identity, so the product is
        // roughly [[0,-1,0],[1,0,0],[0,0,1]]. With invert, its transpose maps (1,0,0) to roughly
        // (0,-1,0).
        ArrayList<float[]> rotateMatrixXY = MatrixOperate.matrixProduct(
            matrixTypeTemp0, matrixTypeTemp1, matrixTypeTemp0.size());
        orientationMatrix = MatrixOperate.matrixProduct(rotateMatrixXY,
            matrixTypeTemp2, rotateMatrixXY.size());
        if (invert) {
            orientationMatrix =
                MatrixOperate.matrixTransposition(orientationMatrix);
        }
        return orientationMatrix;
    }
}
