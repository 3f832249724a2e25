/*
 * Wraps a single list of MineIconEntity items behind a getter and setter, with no other state.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class MineIconInfoResponse {

    private ArrayList<MineIconEntity> itemList;

    public ArrayList<MineIconEntity> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<MineIconEntity> itemList) {
        this.itemList = itemList;
    }
}
