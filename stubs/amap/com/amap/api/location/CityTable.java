/*
 * Stand-in for AMap location (com.amap.api.location): the cities whose adcode a position gets,
 * with their centres, and the search for the nearest one (great-circle distance).
 */
package com.amap.api.location;

final class CityTable {

    /** adcode, latitude, longitude (city centres; a municipality by its urban area, as its districts' codes start). */
    private static final Object[][] CITIES = {
            {"110100", 39.9042, 116.4074},  // 北京
            {"310100", 31.2304, 121.4737},  // 上海
            {"120100", 39.3434, 117.3616},  // 天津
            {"500100", 29.5630, 106.5516},  // 重庆
            {"440100", 23.1291, 113.2644},  // 广州
            {"440300", 22.5431, 114.0579},  // 深圳
            {"330100", 30.2741, 120.1551},  // 杭州
            {"320100", 32.0603, 118.7969},  // 南京
            {"420100", 30.5928, 114.3055},  // 武汉
            {"510100", 30.5728, 104.0668},  // 成都
            {"610100", 34.3416, 108.9398},  // 西安
            {"430100", 28.2282, 112.9388},  // 长沙
            {"230100", 45.8038, 126.5349},  // 哈尔滨
            {"530100", 24.8801, 102.8329},  // 昆明
    };

    private CityTable() {
    }

    static String nearestAdCode(double latitude, double longitude) {
        String nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Object[] city : CITIES) {
            double distance = distance(latitude, longitude, (Double) city[1], (Double) city[2]);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = (String) city[0];
            }
        }
        return nearest;
    }

    /** Central angle between two points (haversine); proportional to the distance. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
