/*
 * Turns one window of accelerometer and gyroscope readings into activity confidences. predict
 * packs the first 256 records of each sensor into x, y, z rows. preProcess differences them,
 * rotates acceleration by the gyroscope angles, subtracts 9.81 from z, applies a Gaussian filter
 * and MatrixOperate.minusAverage. The rows are then flattened for the native JniUtils analysis. A
 * zero return code passes the five scores to getAllMotionOutput, which rebuilds the static
 * detectedActivities list that predict returns; any other code raises a LocationServiceException.
 */
package com.huawei.hms.location.activity.model;

import com.huawei.hms.location.activity.util.JniUtils;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.location.base.activity.constant.ActivityErrorCode;
import com.huawei.location.lite.common.exception.LocationServiceException;
import com.huawei.location.lite.common.log.LogConsole;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * used for motion recognition.
 *
 */
public class ResultPredict {
    public static final String TAG = "ResultPredict";

    public static final double DL_G = 9.81;

    public static final double DL_SIGMA = 10;

    public static final int DL_DATA_DIMENSION = 3;

    /**
     * predict reads exactly this many records from each sensor list, so both must hold at least
     * 256, or get throws.
     */
    public static final int DL_WINDOW_SIZE = 256;

    public static final int STILL = 0;

    public static final int WALKING = 1;

    public static final int RUNNING = 2;

    public static final int ON_BICYCLE = 3;

    public static final int IN_VEHICLE = 4;

    /**
     * Reassigned on every successful analysis and returned by predict, so a caller gets the list
     * from the latest call.
     */
    public static List<DetectedActivity> detectedActivities;

    /**
     * All activity type return result.
     *
     * @param analysisResult The model analysis result.
     */
    public static void getAllMotionOutput(float[] analysisResult) {
        // A new list replaces the old one rather than clearing it, so a list returned earlier
        // keeps its contents.
        detectedActivities = new CopyOnWriteArrayList<>();
        DetectedActivity detectedActivity;
        // Score index maps to activity type as 0→3, 1→7, 2→8, 3→1, 4→0. An index past 4 would add
        // an entry with only default values.
        for (int i = 0; i < analysisResult.length; i++) {
            detectedActivity = new DetectedActivity();
            if (i == 0) {
                // The cast truncates, e.g. 0.876 becomes 87.
                detectedActivity.setConfidence((int)(analysisResult[i] * 100));
                detectedActivity.setType(3);
            }
            if (i == 1) {
                detectedActivity.setConfidence((int)(analysisResult[i] * 100));
                detectedActivity.setType(7);
            }
            if (i == 2) {
                detectedActivity.setConfidence((int)(analysisResult[i] * 100));
                detectedActivity.setType(8);
            }
            if (i == 3) {
                detectedActivity.setConfidence((int)(analysisResult[i] * 100));
                detectedActivity.setType(1);
            }
            if (i == 4) {
                detectedActivity.setConfidence((int)(analysisResult[i] * 100));
                detectedActivity.setType(0);
            }
            detectedActivities.add(detectedActivity);
        }
        // combined confidence of outputs 1 and 2
        detectedActivity = new DetectedActivity(2,
            (int)((analysisResult[1] + analysisResult[2]) * 100));
        detectedActivities.add(detectedActivity);
    }

    /**
     * preprocess the raw data.
     *
     * @param accelArr accelerometer data.
     * @param gyroArr gyroscope data.
     * @return process data. return data.
     */
    public static ArrayList<float[]> preProcess(ArrayList<float[]> accelArr, ArrayList<float[]> gyroArr) {
        ArrayList<float[]> accelLocal;

        // The loop below reads 256 rows of the rotated result, so the differenced accel list must
        // still have that many rows.
        ArrayList<float[]> accel = DifferenceAlg.difference(accelArr, DL_WINDOW_SIZE);
        ArrayList<float[]> gyro = DifferenceAlg.difference(gyroArr, DL_WINDOW_SIZE);

        accelLocal = OrientationAlg.getRotationMatrix(accel, gyro);
        for (int i = 0; i < DL_WINDOW_SIZE; i++) {
            float[] axisArr = accelLocal.get(i);
            // The row arrays are changed in place, and only the z value is shifted.
            axisArr[2] = (float)(axisArr[2] - DL_G);
        }
        ArrayList<float[]> gaussFilted = GaussianFilter.gaussFilter(accelLocal, DL_SIGMA);
        return MatrixOperate.minusAverage(gaussFilted);
    }

    /**
     * analysis the associated motion data.
     *
     * @param accelArr accelerometer data.
     * @param gyroArr gyroscope data.
     * @return detected activities.
     */
    public static List<DetectedActivity> predict(List<SensorRecord> accelArr, List<SensorRecord> gyroArr) {
        LogConsole.i(TAG, "predict...");
        ArrayList<float[]> accelSource = new ArrayList<>(DL_WINDOW_SIZE);
        ArrayList<float[]> gyroSource = new ArrayList<>(DL_WINDOW_SIZE);
        for (int i = 0; i < DL_WINDOW_SIZE; i++) {
            float[] accelUnit = new float[DL_DATA_DIMENSION];
            accelUnit[0] = accelArr.get(i).getX();
            accelUnit[1] = accelArr.get(i).getY();
            accelUnit[2] = accelArr.get(i).getZ();
            float[] gyroUnit = new float[DL_DATA_DIMENSION];
            gyroUnit[0] = gyroArr.get(i).getX();
            gyroUnit[1] = gyroArr.get(i).getY();
            gyroUnit[2] = gyroArr.get(i).getZ();
            accelSource.add(accelUnit);
            gyroSource.add(gyroUnit);
        }
        // preprocess the raw data
        ArrayList<float[]> input = preProcess(accelSource, gyroSource);
        float[] modelInput = new float[DL_WINDOW_SIZE * DL_DATA_DIMENSION];
        float[][] inputArray = new float[input.size()][input.get(0).length];

        for (int i = 0; i < input.size(); i++) {
            System.arraycopy(input.get(i), 0, inputArray[i], 0, input.get(i).length);
        }
        // Rows are laid out one after another as x, y, z, so sample k lands at indices 3k to 3k+2
        // of the 768 slots.
        int index = 0;
        for (float[] i : inputArray) {
            for (int j = 0; j < inputArray[0].length; j++) {
                modelInput[index] = i[j];
                index++;
            }
        }

        // The native call receives one row of five slots. These are read as scores only when it
        // returns 0.
        float[][] analysisResult = new float[1][5];
        int ecode = JniUtils.analysisData(modelInput, analysisResult);
        if (ecode == 0) {
            // get all activity result
            getAllMotionOutput(analysisResult[0]);
        } else {
            LogConsole.e(TAG, "analysis result fail");
            // On failure the exception carries code 10301 with its ActivityErrorCode message, and
            // no list is returned.
            throw new LocationServiceException(
                10301, ActivityErrorCode.getErrorCodeMessage(
                10301) + ":end request.");
        }
        return detectedActivities;
    }
}
