/*
 * Top-level entry of an expandable list that holds title, duration and species in public fields
 * and has children of type Leve1Item; it always reports level 0 and item type 0.
 */
package com.pririlix.dljr.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<Leve1Item> implements MultiItemEntity {
    public String title;
    public String duration;
    public int species;

    public Level0Item(String title, String duration, int species) {
        this.title = title;
        this.duration = duration;
        this.species = species;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
