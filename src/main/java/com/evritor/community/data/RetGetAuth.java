/*
 * A result with no fields of its own; it only gives RetBase its tag.
 */
package com.evritor.community.data;

public class RetGetAuth extends RetBase {

	public RetGetAuth() {
		super("GetAuth");
	}
}
