package com.talnofen.main_qwdd.model.entiy;

/**
 * One game of the game centre: name, player count, icon and the page it opens.
 */
public class GameItemEntity {
    private String name;
    private String pv;
    private String icon;
    private String url;

    public String getName() {
        return name;
    }

    public String getPv() {
        return pv;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
