/*
 * Rental-flat search filter that keeps each criterion as a string, plus five on/off room-facility
 * flags. Its setters turn null into "", so the string getters never return null. reset clears
 * every criterion without replacing the flag array. The *Str methods build display text, using
 * fallback labels for criteria that are not set. print logs the whole state.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * 筛选信息类
 * 
 */
public class FlatFilterInfo implements Serializable{
	/**
	 * Instance tag passed to LogUtils in print.
	 */
	private final String TAG = "FlatFilterInfo";
	// 地市
	private String cityName = "";
	// 行政区域
	private String houseRegion = "";
	// 房型
	private String roomType = "";
	// 租金价格下限
	private String priceStart = "";
	// 租金价格上限
	private String priceEnd = "";
	// 朝向
	private String houseType = "";
	// 房屋面积
	private String houseArea = "";
	// 房屋再设施
	private boolean[] roomConfig = new boolean[]{
		false, false, false, false, false
	};
	// 行政区域名称，仅供本地使用
	private String houseRegionName = "";

	/**
	 * All criteria start as "" and all five facility flags start false, as field initializers.
	 */
	public FlatFilterInfo(){
		
	}
	
	/**
	 * 参数重置
	 */
	public void reset(){
		cityName = "";
		houseRegion = "";
		roomType = "";
		priceStart = "";
		priceEnd = "";
		houseType = "";
		houseArea = "";
		
		// Clears the existing array in place, so references obtained from getRoomConfig see the
		// reset.
		for (int i = 0; i < roomConfig.length; i++) {
			roomConfig[i] = false;
		}
		
		houseRegionName = "";
	}
	
	public void setCityName(String cityName){
		if (cityName == null) {
			this.cityName = "";
			return;
		}
		
		this.cityName = cityName;
	}
	
	public String getCityName(){
		return cityName;
	}
	
	public void setHouseRegion(String houseRegion){
		if (houseRegion == null) {
			this.houseRegion = "";
			return;
		}
		
		this.houseRegion = houseRegion;
	}
	
	public String getHouseRegion(){
		return houseRegion;
	}
	
	public void setRoomType(String roomType){
		if(roomType == null){
			this.roomType = "";
			return;
		}
		
		this.roomType = roomType;
	}
	
	public String getRoomType(){
		return roomType;
	}
	
	public void setPriceStart(String priceStart){
		if(priceStart == null){
			this.priceStart = "";
			return;
		}
		
		this.priceStart = priceStart;
	}
	
	public String getPriceStart(){
		return priceStart;
	}
	
	public void setPriceEnd(String priceEnd){
		if(priceEnd == null){
			this.priceEnd = "";
			return;
		}
		
		this.priceEnd = priceEnd;
	}
	
	public String getPriceEnd(){
		return priceEnd;
	}
	
	public void setHouseType(String houseType){
		if(houseType == null){
			this.houseType = "";
			return;
		}
		
		this.houseType = houseType;
	}
	
	public String getHouseType(){
		return houseType;
	}
	
	public void setHouseArea(String houseArea){
		if(houseArea == null){
			this.houseArea = "";
			return;
		}
		
		this.houseArea = houseArea;
	}
	
	public String getHouseArea(){
		return houseArea;
	}
	
	/**
	 * 复制房间配置，多余的项忽略，缺少的项置为false
	 * 
	 * @param roomConfig
	 */
	public void setRoomConfig(boolean[] roomConfig){
		if(roomConfig != null){
			int length = roomConfig.length;
			// Copies at most five flags. Extra input is ignored, and missing positions are set to
			// false: {true,false,true} copies three flags and sets positions 3 and 4 to false,
			// while a seven-element array copies only its first five. A null argument leaves the
			// flags unchanged.
			if(roomConfig.length > this.roomConfig.length){
				length = this.roomConfig.length;
			}			
			
			for(int i = 0; i < length; ++i){
				this.roomConfig[i] = roomConfig[i]; 
			}
			
			for(int i = length; i < this.roomConfig.length; ++i){
				this.roomConfig[i] = false; 
			}
		}
	}
	
	/**
	 * Returns the internal array, so writes through it change this filter directly.
	 */
	public boolean[] getRoomConfig(){
		return roomConfig;
	}
	
	public void setRoomConfig(int position, boolean checked){
		// Positions outside 0 to 4 are ignored silently rather than throwing.
		if(position >= 0 && position < roomConfig.length){
			roomConfig[position] = checked;
		}
	}
	
	public boolean getRoomConfig(int position){
		// An out-of-range position reads as false.
		if(position >= 0 && position < roomConfig.length){
			return roomConfig[position];
		}else{
			return false;
		}
	}
	
	public void setHouseRegionName(String houseRegionName){
		if (houseRegionName == null) {
			this.houseRegionName = "";
			return;
		}
		
		this.houseRegionName = houseRegionName;
	}
	
	public String getHouseRegionName(){
		return houseRegionName;
	}
	
	/**
	 * 将多个房间配置积累到一个字符串内
	 * 
	 * @return
	 */
	public String getRoomConfigStr(){
		StringBuilder stringBuilder = new StringBuilder("");
		
		// Position order is fixed: 0 WiFi, 1 空调, 2 冰箱, 3 洗衣机, 4 电视; setRoomConfig callers must use
		// the same order.
		if (roomConfig[0]) {
			stringBuilder.append("WiFi");
			stringBuilder.append(",");
		}
		
		if (roomConfig[1]) {
			stringBuilder.append("空调");
			stringBuilder.append(",");
		}
		
		if (roomConfig[2]) {
			stringBuilder.append("冰箱");
			stringBuilder.append(",");
		}
		
		if (roomConfig[3]) {
			stringBuilder.append("洗衣机");
			stringBuilder.append(",");
		}
		
		if (roomConfig[4]) {
			stringBuilder.append("电视");
			stringBuilder.append(",");
		}
		
		// Removes the trailing comma. For example, flags {true,false,true,false,false} give
		// "WiFi,冰箱", and no set flags give "".
		if (stringBuilder.length() > 0) {
			stringBuilder.deleteCharAt(stringBuilder.length() - 1);
		}
		
		return stringBuilder.toString();
	}
	
	/**
	 * 获取行政区域提示字符串
	 * 
	 * @return
	 */
	public String getHouseRegionStr(){
		// Chooses by the region code but shows the stored name, so a region set without
		// setHouseRegionName shows "". An empty code gives "全部".
		if(houseRegion != null && !houseRegion.equals("")){
			return houseRegionName;
		}else{
			return "全部";
		}		
	}
	
	/**
	 * 获取房屋类型提示字符串
	 * 
	 * @return
	 */
	public String getHouseTypeStr(){
		// An empty orientation shows "不限"; otherwise the raw value is shown as is.
		if(houseType != null && !houseType.equals("")){
			return houseType;
		}else{
			return "不限";
		}		
	}
	
	/**
	 * 获取房屋面积提示字符串
	 * 
	 * @return
	 */
	public String getHouseAreaStr(){
		// An empty area shows "不限"; otherwise the raw value is shown as is.
		if(houseArea != null && !houseArea.equals("")){
			return houseArea;
		}else{
			return "不限";
		}		
	}
	
	
	/**
	 * 打印调试信息
	 */
	public void print(){
		// Logs each criterion on its own debug line under TAG, with the facility flags shown
		// through getRoomConfigStr.
		LogUtils.d(TAG, "info:cityName=" + cityName);
		LogUtils.d(TAG, "    :houseRegion=" + houseRegion);
		LogUtils.d(TAG, "    :houseRegionName=" + houseRegionName);
		LogUtils.d(TAG, "    :roomType=" + roomType);
		LogUtils.d(TAG, "    :priceStart=" + priceStart);
		LogUtils.d(TAG, "    :priceEnd=" + priceEnd);
		LogUtils.d(TAG, "    :houseType=" + houseType);
		LogUtils.d(TAG, "    :houseArea=" + houseArea);
		LogUtils.d(TAG, "    :roomConfig=" + getRoomConfigStr());
	}
}
