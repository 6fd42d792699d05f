/*
 * Sends a shopping-cart update. A flag chooses whether the delete list or the add/reduce list is
 * serialized with Gson into the busShoppingCart form field, next to the cached token. The same
 * flag sets the suffix on the action name, so it must be set before generateParams and getAction
 * for the two to match. No reply is parsed or kept.
 */
package com.evritor.community.download;

import com.evritor.community.data.DeleteShoppingTrolleyProductModel;
import com.evritor.community.data.OperateShoppingTrolleyProductModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OperateShoppingTrolleyElment extends BaseElement{

	private Gson gson;
	private String mAction = "Action.OperateShoppingTrolleyElment" + System.currentTimeMillis();
	private String mUrl;
	private List<OperateShoppingTrolleyProductModel> operateProductModelList;
	private List<DeleteShoppingTrolleyProductModel> deleteProductModelList;
	/**
	 * Defaults to false, so without a call to setDeleteProduct the add/reduce list is sent.
	 */
	private boolean isDeleteProduct;  //true:删除购物车 false:增加或减少购物车商品
	public OperateShoppingTrolleyElment(){
		gson = new Gson();
	}
	
	@Deprecated
	private String mToken;
	
	@Deprecated
	public String getmToken() {
		return mToken;
	}

	@Deprecated
	public void setmToken(String mToken) {
		this.mToken = mToken;
	}

	public void setOperateProductModelList(List<OperateShoppingTrolleyProductModel> operateProductModelList){
		this.operateProductModelList = operateProductModelList;
	}
	
	public void setDeleteProductModelList(List<DeleteShoppingTrolleyProductModel> deleteProductModelList){
		this.deleteProductModelList = deleteProductModelList;
	}
	
	public void setDeleteProduct(boolean isDeleteProduct){
		this.isDeleteProduct = isDeleteProduct;
	}

	@Override
	public void clear() {
		
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD + "/commodity/updateShoppingCartList";
		return mUrl;
	}

	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		// Only the chosen list is serialized, and Gson writes a null list as the text null.
		if(isDeleteProduct){
			list.add(new BasicNameValuePair("busShoppingCart", gson.toJson(deleteProductModelList)));
		}else{
			list.add(new BasicNameValuePair("busShoppingCart", gson.toJson(operateProductModelList)));
		}
		
		CacheUtils.addStatParams(list);
		return list;
	}
	
	@Override
	public String getAction() {
		// The suffix goes only on the returned value, so the stored mAction stays the same and
		// repeated calls with delete set all end in "-delete".
		String action = mAction;
		// Reading the flag on each call means a later setDeleteProduct changes the action returned
		// from then on.
		if(isDeleteProduct){
			action = mAction + "-delete";
		}else{
			action = mAction + "-addOrReduce";
		}
		return action;
	}

	@Override
	public void parseResponse(String response) {
		
	}

}
