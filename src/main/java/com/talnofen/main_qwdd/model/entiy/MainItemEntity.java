package com.talnofen.main_qwdd.model.entiy;

/**
 * One image tile of the home page; dataSrc and dataId tell where a tap leads.
 */
public class MainItemEntity {
    private String title;
    private String dataSrc;
    private String dataId;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getDataSrc() {
        return dataSrc;
    }

    public String getDataId() {
        return dataId;
    }

    public String getIcon() {
        return icon;
    }
}
