/*
 * Holds only getters and setters. is_force stays a string, so callers compare its text rather than
 * read a boolean.
 */
package com.support.common.data;

/**
 * 可更新的版本：下载地址、是否强制（"true"/"false"）、版本名
 */
public class AndroidBean {
    private String download;
    private String is_force;
    private String version;

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
