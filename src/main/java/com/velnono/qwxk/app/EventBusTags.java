package com.velnono.qwxk.app;

/**
 * ================================================
 * EventBus标签，用于消息总线发送时识别消息所携带行为
 *
 */
public interface EventBusTags {
}
