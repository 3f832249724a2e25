/*
 * Holds two lists of MainItemEntity under the upper-case names HOT and POPULAR. The accessor names
 * such as getHOT and setPOPULAR match those field names exactly.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class MainItemListEntity {

    private ArrayList<MainItemEntity> HOT;
    private ArrayList<MainItemEntity> POPULAR;

    public ArrayList<MainItemEntity> getHOT() {
        return HOT;
    }

    public void setHOT(ArrayList<MainItemEntity> HOT) {
        this.HOT = HOT;
    }

    public ArrayList<MainItemEntity> getPOPULAR() {
        return POPULAR;
    }

    public void setPOPULAR(ArrayList<MainItemEntity> POPULAR) {
        this.POPULAR = POPULAR;
    }
}
