/*
 * Holds two address lists, company and home or other, and picks one shipping address from them.
 * getShippingAddress prefers the first company entry and otherwise takes the first home entry,
 * setting that record's company flag as it returns it. The two setters replace both lists with a
 * single chosen entry, so that entry is what getShippingAddress returns next. setEmptyAddress
 * clears both lists.
 */
package com.evritor.community.data;

import com.evritor.community.data.RetShippingAddress.ShippingAddressInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShippingAddressListBean implements Serializable{
	/**
	 * 公司地址列表
	 */
	private List<ShippingAddressInfo> cAddrLst;
	
	/**
	 * 家庭或其他地址列表
	 */
	private List<ShippingAddressInfo> fAddrLst;
	
	public List<ShippingAddressInfo> getcAddrLst() {
		return cAddrLst;
	}
	public List<ShippingAddressInfo> getfAddrLst() {
		return fAddrLst;
	}
	
	/**
	 * 公司地址和家庭地址都没有时，表示无地址
	 */
	public boolean isEmptyAddress(){
		//两个地址列表都为null，或者都为空，表示无地址
		if((cAddrLst==null || cAddrLst.isEmpty()) && (fAddrLst==null || fAddrLst.isEmpty())){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 公司默认使用第一条地址，无公司地址时，使用家庭地址
	 * @return
	 */
	public ShippingAddressInfo getShippingAddress(){
		// Returns null when both lists are null or empty. The chosen record's isCompanyAddress
		// flag is written here, which changes that shared record.
		ShippingAddressInfo info = null;
		//优先查看公司地址
		if(cAddrLst!=null && !cAddrLst.isEmpty()){
			info =  cAddrLst.get(0);
			info.setCompanyAddress(true);
		}else if(fAddrLst!=null && !fAddrLst.isEmpty()){
			info =  fAddrLst.get(0);
			info.setCompanyAddress(false);
		}
		return info;
	}
	
	/**
	 * 清空两个地址列表，只保留给定的公司地址
	 */
	public void setCompanyAddress(ShippingAddressInfo info){
		// Creates the list when it is missing, so both lists exist after this call even if they
		// started as null.
		if(cAddrLst==null){
			cAddrLst = new ArrayList<ShippingAddressInfo>();
		}
		cAddrLst.clear();
		
		if(fAddrLst==null){
			fAddrLst = new ArrayList<ShippingAddressInfo>();
		}
		fAddrLst.clear();
		
		cAddrLst.add(info);
	}
	
	/**
	 * This mirrors setCompanyAddress. Emptying cAddrLst is what lets getShippingAddress fall
	 * through to this home entry, because company entries take priority.
	 */
	public void setFamilyAddress(ShippingAddressInfo info){
		if(cAddrLst==null){
			cAddrLst = new ArrayList<ShippingAddressInfo>();
		}
		cAddrLst.clear();
		
		if(fAddrLst==null){
			fAddrLst = new ArrayList<ShippingAddressInfo>();
		}
		fAddrLst.clear();
		
		fAddrLst.add(info);
	}
	
	/**
	 * Lists that are null stay null and no list is created. Either way, isEmptyAddress returns
	 * true afterwards and getShippingAddress returns null.
	 */
	public void setEmptyAddress(){
		if(cAddrLst!=null){
			cAddrLst.clear();
		}
		if(fAddrLst!=null){
			fAddrLst.clear();
		}
	}
}
