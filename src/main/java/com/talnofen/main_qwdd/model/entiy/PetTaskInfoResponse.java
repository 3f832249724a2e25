package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

/**
 * The tasks of one activity, the button text they share, and how many of them there are and how
 * many are complete today. The list is null until set.
 */
public class PetTaskInfoResponse {
    private ArrayList<PetItemEntity> taskList;
    private String butStr;
    private int total;
    private int complete;

    public ArrayList<PetItemEntity> getTaskList() {
        return taskList;
    }

    public String getButStr() {
        return butStr;
    }

    public int getTotal() {
        return total;
    }

    public int getComplete() {
        return complete;
    }
}
