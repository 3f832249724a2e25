package com.talnofen.main_qwdd.model.entiy.requestBody;

import java.io.Serializable;

/**
 * Body of the task and activity-task requests. SignatureUtil.getObjectToMap signs every declared
 * field of this class, so it declares exactly these (no serialVersionUID): the values sorted by
 * field name, with signature still empty, give the signed text.
 */
public class RequestTaskFinishBody implements Serializable {
    private String code;
    private String nonce;
    private String signature;
    private String taskId;
    private String timestamp;
    private String upstreamPage;

    public void setCode(String code) {
        this.code = code;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUpstreamPage(String upstreamPage) {
        this.upstreamPage = upstreamPage;
    }
}
