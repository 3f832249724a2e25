package com.talnofen.main_qwdd.model.entiy;

import java.io.Serializable;

/**
 * A task to open: its title, how it opens (dataSrc, dataId), the task id to report when it is
 * done and the page it was opened from. Serializable, since the banner routes carry it in an
 * Intent.
 */
public class TaskEntity implements Serializable {
    private String title;
    private String dataSrc;
    private String dataId;
    private String taskId;
    private String upstreamPage;
    private String taskCode;

    public TaskEntity() {
    }

    public TaskEntity(String title, String dataSrc, String dataId, String taskId, String upstreamPage) {
        this.title = title;
        this.dataSrc = dataSrc;
        this.dataId = dataId;
        this.taskId = taskId;
        this.upstreamPage = upstreamPage;
    }

    public String getTitle() {
        return title;
    }

    public String getDataSrc() {
        return dataSrc;
    }

    public String getDataId() {
        return dataId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUpstreamPage() {
        return upstreamPage;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
