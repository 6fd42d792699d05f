/*
 * Reads an XML address document with a pull parser and builds a province, city and district
 * hierarchy as three parallel nested lists. A start tag creates a bean and, for provinces and
 * cities, fresh child lists. The matching end tag attaches the finished bean and its child lists
 * to the parent level. Because each level is appended at the same moment, index i of the province
 * list, of the city-list list and of the district list-of-lists all refer to the same province.
 */
package com.evritor.community.food.parser;

import android.util.Xml;

import com.evritor.community.data.MailOrderAddressBean;
import com.evritor.community.data.MailOrderAddressSelectBean;
import com.evritor.community.utils.LogUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PullMailOrderAddressBeanParser implements MailOrderAddressBeanParser {
	@Override
	public String serialize(List<MailOrderAddressBean> persons) throws Exception {
		return null;
	}
	@Override
	public MailOrderAddressSelectBean parse(InputStream is) throws Exception {

		// Each region tag is read positionally: attribute 0 is taken as the region name and
		// attribute 1 as the region code, so the attribute order in the XML matters.
		XmlPullParser parser = Xml.newPullParser();
		// 设置输入流  并指明编码方式 
		parser.setInput(is, "UTF-8");
		
		//返回全部地址数据
		MailOrderAddressSelectBean allAddressBean=null;
		//省份列表
		List<MailOrderAddressBean> provinceList=null;
		//城市列表(第1级为省份) 与provinceList一一对应
		List<List<MailOrderAddressBean>> cityListList=null;
		// Working lists for the province currently open; they are replaced on each province start
		// tag and cleared on its end tag.
		List<MailOrderAddressBean> cityList=null;
		//区县列表(第1级为省份 第2级为城市)   与上面的city对应
		List<List<List<MailOrderAddressBean>>> streetListListList=null;
		List<List<MailOrderAddressBean>>  districtListList=null;
		List<MailOrderAddressBean> districtList=null;
		
		MailOrderAddressBean  provinceBean=null;
		MailOrderAddressBean  cityBean=null;
		MailOrderAddressBean  districtBean=null;
		// 读取内容
		int entType=parser.getEventType();
		while(entType!=XmlPullParser.END_DOCUMENT){
			switch(entType){
			case XmlPullParser.START_DOCUMENT:{
				break;
			}
			case XmlPullParser.START_TAG:{
				if(parser.getName().equals("root")){ //解析到根标签
					allAddressBean=new MailOrderAddressSelectBean();
					provinceList=new ArrayList<MailOrderAddressBean>();
					cityListList=new ArrayList<List<MailOrderAddressBean>>();
					streetListListList=new ArrayList<List<List<MailOrderAddressBean>>>();
				}
				if(parser.getName().equals("province")){  //解析到省份标签
					provinceBean=new MailOrderAddressBean();
					cityList=new ArrayList<MailOrderAddressBean>();
					districtListList=new ArrayList<List<MailOrderAddressBean>>();
					// Type codes set here are 0 for province, 1 for city and 3 for district.
					provinceBean.setAddressType(0);
					provinceBean.setRegionName(parser.getAttributeValue(0));
					provinceBean.setRegionCode(parser.getAttributeValue(1));
				}else if(parser.getName().equals("city")){  //解析到城市标签
					districtList=new ArrayList<MailOrderAddressBean>();
					cityBean=new MailOrderAddressBean();
					cityBean.setAddressType(1);
					cityBean.setRegionName(parser.getAttributeValue(0));
					cityBean.setRegionCode(parser.getAttributeValue(1));
				}else if(parser.getName().equals("district")){//解析到区县标签
					districtBean=new MailOrderAddressBean();
					districtBean.setAddressType(3);
					districtBean.setRegionName(parser.getAttributeValue(0));
					districtBean.setRegionCode(parser.getAttributeValue(1));
				}
				break;
			}
			case XmlPullParser.END_TAG:{
				
				// The province bean, its city list and its per-city district lists are appended
				// together, keeping the three outer lists the same length and aligned by index.
				if(parser.getName().equals("province")){ //解析标签省份结束
					provinceList.add(provinceBean);
					LogUtils.i("PullMailOrderAddressBeanParser","添加省份:"+provinceBean.toString()+",下属城市有:"+cityList.size()+"个");
					cityListList.add(cityList);
					streetListListList.add(districtListList);
					provinceBean=null;
					cityList=null;
					districtListList=null;
				}else if(parser.getName().equals("city")){//解析到城市结束
					cityList.add(cityBean);
					LogUtils.i("PullMailOrderAddressBeanParser","添加城市:"+cityBean.toString()+",下属区县有:"+districtList.size()+"个");
					districtListList.add(districtList);
					cityBean=null;
					districtList=null;
				}else if(parser.getName().equals("root")){
					break;
				}else{ //解析到区县结束
					districtList.add(districtBean);
					LogUtils.i("PullMailOrderAddressBeanParser","添加区县:"+districtBean.toString());
					districtBean=null;
				}
				break;
			}
			default:
				break;
			}
			entType=parser.next();
		}
		// Example: two provinces with three and one cities give provinceList size 2, cityListList
		// sizes 3 and 1, and streetListListList with two entries holding three and one district
		// lists.
		allAddressBean.setProvinceBeanList(provinceList);
		allAddressBean.setCityBeanListList(cityListList);
		allAddressBean.setStreetListListList(streetListListList);
		return allAddressBean;
	}
}
