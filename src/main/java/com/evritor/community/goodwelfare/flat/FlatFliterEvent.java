/*
 * An empty class with no fields or methods of its own.
 */
package com.evritor.community.goodwelfare.flat;

public class FlatFliterEvent {
}
