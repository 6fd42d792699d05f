/*
 * A result with no fields of its own; it only passes RetBase its tag.
 */
package com.evritor.community.data;

public class RetVerifyAuth extends RetBase {

	public RetVerifyAuth() {
		super("VerifyAuth");
	}
}
