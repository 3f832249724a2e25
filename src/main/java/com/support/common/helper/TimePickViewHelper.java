/*
 * Builds the three linked option lists of a day, hour and minute picker covering today plus six
 * days. Index i of the day list matches index i of the hour list and of the minute list. Today
 * gets hours and minutes trimmed from the current time; later days get all 24 hours in 10-minute
 * steps. getOptions1Items also refills the static dates with yyyy-MM-dd strings at the same
 * indices, so it must run before dates is read.
 */
package com.support.common.helper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器，数据源设置
 */

public class TimePickViewHelper {


    /**
     * Replaced on every getOptions1Items call and null until the first call.
     */
    public static ArrayList<String> dates;

    public static ArrayList<String> getOptions1Items(){
        ArrayList<String> options1Items = new ArrayList<>();
        dates = new ArrayList<>();

        SimpleDateFormat labelFormat = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd" );

        // Each day is the current time plus i times 86,400,000 ms, so each date keeps today's
        // clock time. For example, i=6 gives 518,400,000, still within int range.
        long curTime = Calendar.getInstance().getTimeInMillis();
        for(int i=0;i<7;i++){

            if (i == 0){
                options1Items.add(labelFormat.format(new Date(i*1000*60*60*24+curTime))+" 今天");
            }else if (i == 1){
                options1Items.add(labelFormat.format(new Date(i*1000*60*60*24+curTime))+" 明天");
            }else if (i == 2){
                options1Items.add(labelFormat.format(new Date(i*1000*60*60*24+curTime))+" 后天");
            } else {

                options1Items.add(labelFormat.format(new Date(i*1000*60*60*24+curTime)));
            }
            // dates gets the same day as the label at each index, so dates.get(i) is the value for
            // the picked label.
            dates.add(dateFormat.format(new Date(i*1000*60*60*24+curTime)));
        }

        return options1Items;
    }

    public static ArrayList<ArrayList<String>> getOptions2Items(){
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

        // Today's hour count here must match the row count from getTodayHourMinData, since both
        // apply the same past-minute-35 rule. Changing one rule alone misaligns hours and minute
        // rows.
        ArrayList<String> todayHours = getTodayHourData();
        ArrayList<String> hours = getHourData();

        for(int i=0;i<7;i++){

            if (i==0){
            options2Items.add(todayHours);

            }else {
            // Days 1 to 6 share this one list instance, so a change to it shows in every later
            // day.
            options2Items.add(hours);
            }
        }

        return options2Items;
    }

    public static ArrayList<ArrayList<ArrayList<String>>> getOptions3Items(){
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        ArrayList<ArrayList<String>> today = getTodayHourMinData();
        ArrayList<ArrayList<String>> minutes = getHourMinData();

        for (int i=0;i<7;i++){
            if (i==0){
                options3Items.add(today);
            }else {
                // Likewise, days 1 to 6 share this same nested list.
                options3Items.add(minutes);
            }
        }

        return options3Items;
    }


    /**
     * today
     */
    private static ArrayList<String> getTodayHourData(){
        int hour = currentHour();

        // Past minute 35 the current hour is dropped, except at 23. For example, 14:40 starts at
        // 15点.
        if (hour < 23 && currentMin()>35){
            hour = hour+1;
        }

        ArrayList<String> hours = new ArrayList<>();
        // At 10:20 this gives 10点 to 23点, 14 entries; at 23:50 only 23点 remains.
        for (int j=hour;j<24;j++){
            hours.add(j+"点");
        }
        return hours;
    }


    // 明天之后的24小时
    private static ArrayList<String> getHourData(){
        ArrayList<String> hours = new ArrayList<>();
        for (int j=0;j<24;j++){
            hours.add(j+"点");
        }
        return hours;
    }

    private static ArrayList<String> getMinData(){
        ArrayList<String> minutes = new ArrayList<>();
        for (int j=0;j<6;j++){
            // Six options, 0分 to 50分 in 10-minute steps.
            minutes.add(j*10+"分");
        }
        return minutes;
    }
      //未来6天/24小时
    private static ArrayList<ArrayList<String>> getHourMinData(){

        ArrayList<ArrayList<String>> hourMinutes = new ArrayList<>();

        for (int i=0;i<24;i++){

            // getMinData is called for each hour, so each hour row is a separate list.
            hourMinutes.add(getMinData());
        }

        return hourMinutes;
    }

    private static ArrayList<ArrayList<String>> getTodayHourMinData(){

        //tody 今天
        int hour = currentHour();
        if (hour < 23 && currentMin()>35){
            hour = hour+1;
        }
        // One minute row per remaining hour. For example, 14:40 gives 24-15 = 9 rows.
        int hourCount =   24-hour ;


        ArrayList<ArrayList<String>> hourMinutes = new ArrayList<>();

        for (int i=0;i<hourCount;i++){
            if (i==0){

                // Only the first remaining hour has its minutes trimmed by the current minute.
                hourMinutes.add(getTodyMinData());
            }else {

                hourMinutes.add(getMinData());
            }
        }

        return hourMinutes;
    }

    private static ArrayList<String> getTodyMinData(){

        int minte = currentMin();

        // 根据当前分钟确定第一个小时的起始分钟选项
        int start = 2;

            // First option by current minute: 0 to 5 gives 20分, 6 to 15 gives 30分, 16 to 25 gives
            // 40分, 26 to 35 gives 50分, 36 to 45 gives 0分, 46 to 55 gives 10分, and 56 to 59 gives
            // 20分; from 36 on these are in the next hour. At 23 from 36 on only 50分 is left.
            if (minte<=35 || minte>45){
                if (minte>45 && minte<=55){
                    start = 1;
                }
                else if (minte<=55 && minte>5){
                    if (minte>5 && minte<=15){
                        start = 3;
                    }
                    else if (minte>15 && minte<=25){
                        start = 4;
                    }
                    else if (minte>25 && minte<=35){
                        start = 5;
                    }
                    else {
                        start = 0;
                    }
                }
            }
            else {
                start = 0;
            }

            if (currentHour()>=23 && minte>35){
                start =5;
            }


        ArrayList<String> minutes = new ArrayList<>();

        for (int j=start;j<6;j++){

            minutes.add(j*10+"分");
        }

        return minutes;
    }


    private static int currentMin(){

        Calendar calendar = Calendar.getInstance();

        return calendar.get(Calendar.MINUTE);
    }

    private static int currentHour(){
        Calendar calendar = Calendar.getInstance();

        return calendar.get(Calendar.HOUR_OF_DAY);

    }


}
