/*
 * Read-only holder of one version's details, filled by deserialisation since it has no setters;
 * only versionCode is numeric, and the size is kept as text.
 */
package org.cocos2dx.javascript.entity;

/**
 * 安装包版本信息。
 */
public class AppUpdateInfo {
    private int versionCode;
    private String version_name;
    private String title;
    private String size;
    private String remark;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }
}
