/*
 * Only passes a name, a maximum damage and ore tags up to ItemBase.
 */
package com.zaltabex.markets.common.items;

public class DieItem extends ItemBase {
    public DieItem(String name, int maxDamage, String... oreTag) {
        super(name, maxDamage, oreTag);
    }
}
