/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.evritor.community.individuation.ehouse.house;

public class HouseEvent {
}
