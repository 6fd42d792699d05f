/*
 * Describes one cached web-view entry as a key, a value and a type text, and reports which of
 * three types the entry has.
 */
package com.evritor.community.data;

import android.text.TextUtils;

public class WebViewCacheBean {
	private boolean isRead = false;
	private String key;
	
	/**
	 * Each type check returns false when either key or type is null or empty, so a matching type
	 * alone is not enough. The comparison is case-sensitive.
	 */
	public boolean isString(){
		if(TextUtils.isEmpty(key)|| TextUtils.isEmpty(type)){
			return false;
		}
		return type.equals("string");
	}
	public boolean isJson(){
		if(TextUtils.isEmpty(key)|| TextUtils.isEmpty(type)){
			return false;
		}
		return type.equals("json");
	}
	public boolean isImage(){
		if(TextUtils.isEmpty(key)|| TextUtils.isEmpty(type)){
			return false;
		}
		return type.equals("image");
	}
	private String value;
	private String type;
	public String getKey() {
		return key;
	}
	public String getValue() {
		return value;
	}
	public String getType() {
		return type;
	}
	public void setValue(String value) {
		this.value=value;
	}
	@Override
	public String toString() {
		return "key:"+key+",value:"+value+",type:"+type;
	}
	public void setRead(boolean isRead) {
		this.isRead=isRead;
	}
}
