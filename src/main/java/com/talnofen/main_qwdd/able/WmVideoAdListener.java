/*
 * Receives video ad outcomes; only completion passes a TaskEntity, while the skip, close and error
 * callbacks take no arguments.
 */
package com.talnofen.main_qwdd.able;

import com.talnofen.main_qwdd.model.entiy.TaskEntity;

public interface WmVideoAdListener {
    /**
     * 视频播放完成
     */
    void onVideoComplete(TaskEntity taskEntity);

    /**
     * 跳过视频
     */
    void onSkippedVideo();

    /**
     * 视频播放关闭
     */
    void onAdClose();

    /**
     * 视频播放出错
     */
    void onVideoError();
}
