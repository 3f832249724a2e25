/*
 * Serializable so it can travel in fragment arguments under BaseUpdateDialogFragment.INTENT_KEY
 * and be read back when the dialog is created.
 */
package com.support.common.data;

import java.io.Serializable;

/**
 * 更新对话框显示的内容
 */
public class VersionInfo implements Serializable {
    private String title;
    private String content;
    /**
     * When true, the update dialog cannot be cancelled, offers no ignore button and stays open
     * after update.
     */
    private boolean mustup;
    /**
     * Parsed as a Uri and opened with ACTION_VIEW by update().
     */
    private String url;
    /**
     * Saved as the ignored version by ignore().
     */
    private String version;
    private int viewStyle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isMustup() {
        return mustup;
    }

    public void setMustup(boolean mustup) {
        this.mustup = mustup;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setViewStyle(int viewStyle) {
        this.viewStyle = viewStyle;
    }
}
