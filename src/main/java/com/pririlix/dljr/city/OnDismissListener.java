/*
 * Single callback that receives one untyped object when a dismissal is reported.
 */
package com.pririlix.dljr.city;

/**
 * 选择器消失的监听类
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
