package com.talnofen.main_qwdd.ui.main.weather;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * One column of the 24-hour temperature curve: one series {before, hour, after} drawn as the
 * 15-day curve's day series, with 100 again meaning no neighbour.
 */
public class Weather24HoursLineView extends WeatherLineView {

    public Weather24HoursLineView(Context context) {
        super(context);
    }

    public Weather24HoursLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLowHighData(int[] temps) {
        setLowHighData(null, temps);
    }
}
