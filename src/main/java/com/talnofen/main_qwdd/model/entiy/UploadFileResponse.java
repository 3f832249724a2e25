package com.talnofen.main_qwdd.model.entiy;

/**
 * Answer of a file upload: the URL the file is served back from.
 */
public class UploadFileResponse {
    private String src;

    public String getSrc() {
        return src;
    }
}
