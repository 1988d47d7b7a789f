/*
 * Mutable holder for an int drawable reference, a kind name and a message count, exposed only
 * through getters and setters with no validation.
 */
package com.pririlix.dljr.bean;

public class MsgKind {
    private int drawableRes;
    private String kindName;
    private int msgNumber;

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public int getMsgNumber() {
        return msgNumber;
    }

    public void setMsgNumber(int msgNumber) {
        this.msgNumber = msgNumber;
    }
}
