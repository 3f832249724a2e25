/*
 * Shared mutable location state; cityCode starts null and both coordinates 0.0 until assigned.
 */
package com.talnofen.main_qwdd.model;

/**
 * 全局常量
 */
public class AppConstant {
    public static String cityCode;
    public static double latitude;
    public static double longitude;
}
