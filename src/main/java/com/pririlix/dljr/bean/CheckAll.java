/*
 * A list entry holding one string, whose item type is fixed at 2 so the multi-type adapter chooses
 * its layout by that number.
 */
package com.pririlix.dljr.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CheckAll  implements MultiItemEntity {
    public String checkAll;

    public String getCheckAll() {
        return checkAll;
    }

    public void setCheckAll(String checkAll) {
        this.checkAll = checkAll;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
