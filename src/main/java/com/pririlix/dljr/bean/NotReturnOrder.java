package com.pririlix.dljr.bean;

/**
 * 未还款订单
 */

public class NotReturnOrder {
}
