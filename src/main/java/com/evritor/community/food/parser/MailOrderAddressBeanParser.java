/*
 * Reads address select data from a stream and writes address beans to a string; either step may
 * throw.
 */
package com.evritor.community.food.parser;

import com.evritor.community.data.MailOrderAddressBean;
import com.evritor.community.data.MailOrderAddressSelectBean;

import java.io.InputStream;
import java.util.List;

public interface MailOrderAddressBeanParser {

	MailOrderAddressSelectBean parse(InputStream is) throws Exception;

	String serialize(List<MailOrderAddressBean> persons) throws Exception;
}
