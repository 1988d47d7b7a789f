/*
 * A class with no fields, so an instance carries only its type.
 */
package com.pririlix.dljr.event;

public class SynNewCard {
    public SynNewCard() {
    }
}
