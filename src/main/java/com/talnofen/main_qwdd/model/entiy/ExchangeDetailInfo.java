/*
 * Declares an empty class with no fields or methods.
 */
package com.talnofen.main_qwdd.model.entiy;

public class ExchangeDetailInfo {

}
