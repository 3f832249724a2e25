/*
 * Location record holding province, city code and name, plus latitude and longitude as doubles.
 */
package com.support.common.data;

/**
 * 地址数据
 */

public class AddressData extends Entry{
    public String province;
    public String cityCode;
    public String cityName;
    public double latitude;
    public double longitude;


}
