/*
 * A result with no fields of its own; it only passes RetBase its tag.
 */
package com.evritor.community.data;

public class RetSendMMS extends RetBase {

	public RetSendMMS() {
		super("SendMMS");
	}
}
