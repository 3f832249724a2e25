/*
 * Declares an interface with no methods, so any class can implement it without adding code.
 */
package com.talnofen.main_qwdd.able;

public interface AliPushInterFace {

}
