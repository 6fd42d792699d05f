/*
 * Holds a list of food product records (FoodInfo) for a list request, on top of the RetBase
 * result. getList creates an empty ArrayList on demand so it never returns null, while print reads
 * the field directly and still reports "data:null" when no list has been set. FoodInfo is a record
 * of text fields plus a score and a type code; several of its getters return a default when the
 * stored text is null or empty. RetFoodDetails reuses FoodInfo for its product field.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RetFoodList extends RetBase implements Serializable{
	private static final long serialVersionUID = 1L;
	private static final String TAG = "FoodList";
	
	private List<FoodInfo> mList;
	
	public RetFoodList() {
		super(TAG);
	}
	
	public void setList(List<FoodInfo> data) {
		mList = data;
	}
	
	public List<FoodInfo> getList() {
		// Because the list is created and kept here, entries a caller adds to the returned list
		// stay in it; after clear, the next call starts a fresh empty list.
		if(mList==null) {
			mList = new ArrayList<FoodInfo>();
		}
		return mList;
	}
	
	public void print() {
		super.print();
		if(mList == null) {
			LogUtils.d(TAG,"data:null");
		} else {
			LogUtils.d(TAG,"data:size="+mList.size());
			for(int i=0;i<mList.size();i++) {
				FoodInfo e = mList.get(i);
				e.print();
			}
		}
	}
	
	/**
	 * Empties the list and then drops it, so the next getList call builds a new one.
	 */
	public void clear() {
		if(mList!=null) {
			mList.clear();
			mList = null;
		}
	}

	/**********************************************************************************************
	  * 单个菜品信息
	  *********************************************************************************************/
	public static class FoodInfo implements Serializable {
		private static final long serialVersionUID = 4917320788178396935L;	
		private final String TAG = "FoodInfo";
		
		/**
		 * With this constructor dataType stays 0.
		 */
		public FoodInfo() {}
		
		public FoodInfo(int type) {
			this.dataType = type;
		}
		
		private String id;
		/**
		 * Set only by the one-argument constructor; no setter exists, so it cannot change
		 * afterwards.
		 */
		private int dataType;
		private String companyId;//企业id
		private String productCode;//产品编码
		private String productName;//产品名称
		private String productImgPath;//产品图片路径地址
		private String productImage;//产品图片路径地址
		private String originalPrice;//原始价格
		private String price;//优惠价格
		private String unit;//价格单位
		private String lowestPrice;//促销价
		private String enterpriseName;//企业名称
		private String sales;
		private float averageVal;
		private String averageTime;
		private String enterImgPath;
		
		private List<String> mImageList;
		
		public void setId(String data) {
			id = data;
		}
		
		public String getId() {
			return id;
		}
		
		public void setCompanyId(String data) {
			companyId = data;
		}
		
		public String getCompanyId() {
			return companyId;
		}

		public void setProductCode(String data) {
			productCode = data;
		}
		
		public String getProductCode() {
			return productCode;
		}
		
		public void setProductName(String data) {
			productName = data;
		}
		
		public String getProductName() {
			return productName;
		}
		
		public void setProductImgPath(String data) {
			productImgPath = data;
		}
		
		public String getProductImgPath() {
			// Null and empty both come back as "", so callers never receive null from this getter.
			if(TextUtils.isEmpty(productImgPath)) return "";
			return productImgPath;
		}
		
		public void setOriginalPrice(String data) {
			originalPrice = data;
		}
		
		public String getOriginalPrice() {
			return originalPrice;
		}
		
		public void setPrice(String data) {
			price = data;
		}
		
		public String getPrice() {
			return price;
		}
		
		public void setLowestPrice(String data) {
			lowestPrice =data;
		}
		
		public String getLowestPrice() {
			return lowestPrice;
		}
		
		public void setUnit(String data) {
			unit = data;
		}
		
		public String getUnit() {
			// A null or empty unit falls back to "份", so a price label always has a unit.
			if(TextUtils.isEmpty(unit)) return "份";
			return unit;
		}
		
		public String getEnterImgPath() {
			if(TextUtils.isEmpty(enterImgPath)) return "";
			return enterImgPath;
		}

		public int getDataType() {
			return dataType;
		}

		public void setSales(String sales) {
			this.sales = sales;
		}

		public String getSales() {
			// Null or empty sales text reads as "0".
			if(TextUtils.isEmpty(sales)) return "0";
			return sales;
		}

		public void setImageList(List<String> list) {
			mImageList = list;
		}
		
		public List<String> getImageList() {
			return mImageList;
		}

		public float getAverageVal() {
			return averageVal;
		}

		public void setAverageVal(float averageVal) {
			this.averageVal = averageVal;
		}

		public String getAverageTime() {
			// Null or empty averageTime reads as "30"; the value stays text and is not parsed
			// here.
			if(TextUtils.isEmpty(averageTime)) return "30";
			else return averageTime;
		}

		public void setAverageTime(String averageTime) {
			this.averageTime = averageTime;
		}

		public String getEnterpriseName() {
			return enterpriseName;
		}

		public void setEnterpriseName(String enterpriseName) {
			this.enterpriseName = enterpriseName;
		}

		public String getProductImage() {
			// Returns "" instead of null, like getProductImgPath; it reads a separate field, and
			// neither getter falls back to the other.
			if(TextUtils.isEmpty(productImage))
				return "";
			return productImage;
		}

		/**
		 * Logs raw stored values, not the defaulted getter results, so an unset unit shows as null
		 * rather than "份"; dataType, enterpriseName, averageVal, averageTime, productImage and
		 * enterImgPath are not written.
		 */
		public void print() {
			LogUtils.d(TAG,"info:id="+id);
			LogUtils.d(TAG,"    :companyId="+companyId);
			LogUtils.d(TAG,"    :productCode="+productCode);
			LogUtils.d(TAG,"    :productName="+productName);
			LogUtils.d(TAG,"    :productImgPath="+productImgPath);
			LogUtils.d(TAG,"    :originalPrice="+originalPrice);
			LogUtils.d(TAG,"    :price="+price);
			LogUtils.d(TAG,"    :lowestPrice="+lowestPrice);
			LogUtils.d(TAG,"    :unit="+unit);
			LogUtils.d(TAG,"    :sales="+sales);
		
			if(mImageList == null) {
				LogUtils.d(TAG,"    mImageList=null");
			} else {
				LogUtils.d(TAG,"    mImageList size="+mImageList.size());
				// Each image path gets its own line with its index, such as "    mImageList 0:"
				// followed by the first path.
				for(int i=0;i<mImageList.size();i++) {
					LogUtils.d(TAG,"    mImageList "+ i +":"+mImageList.get(i));
				}
			}
		}
	}
}
