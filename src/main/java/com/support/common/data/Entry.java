/*
 * Serializable base for data records; the selection flag is transient and not serialized.
 */
package com.support.common.data;

import java.io.Serializable;

/**
 * 基类
 */
public class Entry implements Serializable {
	private static final long serialVersionUID = -594713265002520688L;
	public transient boolean isSelected = false;
}
