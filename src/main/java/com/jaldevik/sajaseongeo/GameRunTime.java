/*
 * Keeps one shared pair of wall-clock timestamps and formats the time between them as hours,
 * minutes and seconds. setStartDate and setEndDate each record System.currentTimeMillis, and
 * getInfo reads both, so the start should be set before the end.
 */
package com.jaldevik.sajaseongeo;

import android.util.Log;

import java.util.Date;

public class GameRunTime {
    private static GameRunTime _Instance = null;

    private long startDateValue = 0; //date 클래스의 값으로 처리함
    private long endDateValue = 0; //date 클래스의 값으로 처리함

    public static GameRunTime getInstance() {
        if (_Instance == null) {
            _Instance = new GameRunTime();
        }
        return _Instance;
    }

    private GameRunTime() {
    }

    public void setStartDate() {
        Log.d("MTS-Time", "SetLogin");
        startDateValue = System.currentTimeMillis();
    }

    public void setEndDate() {
        Log.d("MTS-Time", "SetLogout");
        endDateValue = System.currentTimeMillis();
    }

    public String getInfo() {
        Log.d("MTS-Time", "getInfo");
        String ret = "";
        try {
            Date startDate = new Date(startDateValue);
            Date endDate = new Date(endDateValue);

            // Example: a difference of 3,725,000 ms gives 1 hour, 62 minutes mod 60 = 2 and 3725
            // seconds mod 60 = 5, returned as "1:2:5" without zero padding; hours are not wrapped.
            long diffHour = (endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000);

            long diffMin = (endDate.getTime() - startDate.getTime() ) /  (60 * 1000);
            diffMin = diffMin % 60;

            long diffSecond = (endDate.getTime() - startDate.getTime() ) /  (1000);
            diffSecond = diffSecond % 60;

            ret = diffHour + ":" + diffMin +":" + diffSecond;

        } catch (Exception e) {
        }
        // If setEndDate has not been called, the values come out negative.
        return ret;
    }
}
