package com.talnofen.main_qwdd.model.entiy;

/**
 * One payout method (type "WX" or another, shown as Alipay). auth tells whether the user may use it;
 * selected is the list's own selection state.
 */
public class ExchangeTypeItemEntity {
    private String type;
    private String realName;
    private boolean auth;
    private boolean selected;

    public String getType() {
        return type;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isAuth() {
        return auth;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
