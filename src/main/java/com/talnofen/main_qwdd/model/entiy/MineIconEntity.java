package com.talnofen.main_qwdd.model.entiy;

/**
 * One entry of the mine tab's icon grid; dataSrc and dataId tell where a tap leads.
 */
public class MineIconEntity {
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
