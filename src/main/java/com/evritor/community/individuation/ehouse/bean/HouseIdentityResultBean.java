/*
 * The empty result type of the identity and member calls; it holds no fields.
 */
package com.evritor.community.individuation.ehouse.bean;

public class HouseIdentityResultBean {
}
