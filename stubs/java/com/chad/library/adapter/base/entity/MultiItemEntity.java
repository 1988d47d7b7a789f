// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: a row that names its item type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
