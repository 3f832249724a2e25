/*
 * Carries the user's feedback text as the single serialized field content.
 */
package com.talnofen.main_qwdd.model.entiy.requestBody;

/**
 * Body of /api/user/feedback.
 */
public class RequestFeedbackBody {
    private String content;

    public RequestFeedbackBody(String content) {
        this.content = content;
    }
}
