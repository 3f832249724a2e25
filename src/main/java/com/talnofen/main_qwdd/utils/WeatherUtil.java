/*
 * Turns weather data into display values. One method builds the day/night condition text for a day
 * entry. The other maps a numeric icon code string to the app's matching weather drawable id.
 */
package com.talnofen.main_qwdd.utils;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.Last15daysCondition;

public class WeatherUtil {
    /**
     * Equal day and night conditions give one word; otherwise they are joined with "转", so day A
     * and night B give "A转B". A null day condition throws NullPointerException on equals.
     */
    public static String getConditionStr(Last15daysCondition last15daysCondition){
        if (last15daysCondition.getConditionDay().equals(last15daysCondition.getConditionNight())) {
            return last15daysCondition.getConditionDay();
        } else {
            return last15daysCondition.getConditionDay() + "转" + last15daysCondition.getConditionNight();
        }

    }

    /**
     * Each handled code n maps to R.mipmap.wn. Codes with no case here, such as 11, 21 to 28, 37
     * to 43, anything above 46 or below 0, return 0, which callers must treat as no icon.
     */
    public static int getConditionIconRes(String iconStr){
        int iconRes = 0;
        // Integer.valueOf throws NumberFormatException for null, empty or non-numeric input, so
        // the caller must pass digits only.
        switch (Integer.valueOf(iconStr)) {
            case 0:
                iconRes = R.mipmap.w0;
                break;
            case 1:
                iconRes = R.mipmap.w1;
                break;
            case 2:
                iconRes = R.mipmap.w2;
                break;
            case 3:
                iconRes = R.mipmap.w3;
                break;
            case 4:
                iconRes = R.mipmap.w4;
                break;
            case 5:
                iconRes = R.mipmap.w5;
                break;
            case 6:
                iconRes = R.mipmap.w6;
                break;
            case 7:
                iconRes = R.mipmap.w7;
                break;
            case 8:
                iconRes = R.mipmap.w8;
                break;
            case 9:
                iconRes = R.mipmap.w9;
                break;
            case 10:
                iconRes = R.mipmap.w10;
                break;
            case 13:
                iconRes = R.mipmap.w13;
                break;
            case 14:
                iconRes = R.mipmap.w14;
                break;
            case 15:
                iconRes = R.mipmap.w15;
                break;
            case 16:
                iconRes = R.mipmap.w16;
                break;
            case 17:
                iconRes = R.mipmap.w17;
                break;
            case 18:
                iconRes = R.mipmap.w18;
                break;
            case 19:
                iconRes = R.mipmap.w19;
                break;
            case 20:
                iconRes = R.mipmap.w20;
                break;
            case 29:
                iconRes = R.mipmap.w29;
                break;
            case 30:
                iconRes = R.mipmap.w30;
                break;
            case 31:
                iconRes = R.mipmap.w31;
                break;
            case 32:
                iconRes = R.mipmap.w32;
                break;
            case 33:
                iconRes = R.mipmap.w33;
                break;
            case 34:
                iconRes = R.mipmap.w34;
                break;
            case 35:
                iconRes = R.mipmap.w35;
                break;
            case 36:
                iconRes = R.mipmap.w36;
                break;
            case 44:
                iconRes = R.mipmap.w44;
                break;
            case 45:
                iconRes = R.mipmap.w45;
                break;
            case 46:
                iconRes = R.mipmap.w46;
                break;
            default:
                break;
        }

        return iconRes;
    }
}
