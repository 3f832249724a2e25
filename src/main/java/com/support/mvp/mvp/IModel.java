package com.support.mvp.mvp;

/**
 * MVP 中 Model 的标记接口
 */
public interface IModel {
}
