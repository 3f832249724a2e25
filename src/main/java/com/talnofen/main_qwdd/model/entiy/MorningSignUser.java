package com.talnofen.main_qwdd.model.entiy;

/**
 * A winner shown by the morning challenge. Nothing reads its fields, so it holds none.
 */
public class MorningSignUser {
}
