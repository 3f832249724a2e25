package com.talnofen.main_qwdd.model.entiy;

/**
 * A weather city: ids, names, and its current condition icon id and temperature as text.
 */
public class MyCityEntity {
    private String id;
    private String code;
    private String name;
    private String shortName;
    private String icon;
    private String temp;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getIcon() {
        return icon;
    }

    public String getTemp() {
        return temp;
    }
}
