package com.example.test.module_commonconstrution.item;

/**
 * Base of the beans shown as items of a recycler list.
 */
public class Recycler_Item_Bean {
}
