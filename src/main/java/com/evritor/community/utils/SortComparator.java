/*
 * Gives each SortModel an index letter taken from the first letter of its name's spelling, orders
 * models by that letter, and filters them by typed text. fillData or initializeSortModel must run
 * before sorting, because compare reads only the sort letter.
 */
package com.evritor.community.utils;

import com.evritor.community.data.SortModel;
import com.evritor.community.sortlistview.CharacterParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 对检索列表字符进行排列
 */
public class SortComparator implements Comparator<SortModel> {
	/**
	 * "@" sorts before every other letter and "#" after every other letter; other letters compare
	 * as strings, so "A" < "B" < "#". Equal letters compare as 0, and a stable sort keeps their
	 * order.
	 */
	@Override
	public int compare(SortModel o1, SortModel o2) {
		if(o1.getSortLetter().equals(o2.getSortLetter())){
			return 0;
		}else if(o1.getSortLetter().equals("@")|| o2.getSortLetter().equals("#")){
			return -1;
		}else if(o1.getSortLetter().equals("#")||o2.getSortLetter().equals("@")){   
			return 1;  
		}else{    
			return o1.getSortLetter().compareTo(o2.getSortLetter());  
		} 
	}

	/**
	 * @param date 待处理的数据列表
	 * @return 处理后的数据列表
	 */
	public static List<SortModel> fillData(List<SortModel> date) {
		if(date==null){
			return null;
		}
		// Elements are updated in place and the same list is returned.
		for (int i = 0; i < date.size(); i++) {
			SortModel sortModel = date.get(i);
			// 汉字转换成拼音
			CharacterParser characterParser = CharacterParser.getInstance();
			String pinyin = characterParser.getSpelling(sortModel.getSortName());
			String sortString = null;
			if(pinyin != null){
				sortString = pinyin.substring(0, 1).toUpperCase();
			}

			// 正则表达式，判断首字母是否是英文字母
			if (sortString!=null && sortString.matches("[A-Z]")) {
				sortModel.setSortLetter(sortString);
			} else {
				sortModel.setSortLetter("#");
			}
		}
		return date;
	}

	/**
	 * @param sortModel 数据实体
	 */
	public static void initializeSortModel(SortModel sortModel) {
		if(sortModel!=null){
			// 添加首字符字段
			CharacterParser characterParser = CharacterParser.getInstance();
			String pinyin = characterParser.getSpelling(sortModel.getSortName());
			String sortString = null;
			if(pinyin != null){
				sortString = pinyin.substring(0, 1).toUpperCase();
			}
			// 正则表达式，判断首字母是否是英文字母
			if (sortString!=null && sortString.matches("[A-Z]")) {
				sortModel.setSortLetter(sortString);
			} else {
				sortModel.setSortLetter("#");
			}
		}
	}

	/**
	 * 根据输入的值来过滤数据
	 * @param filterStr 输入的值
	 * @param date 待过滤的数据
	 */
	public static List<SortModel> filterData(String filterStr, List<SortModel> date) {
		if (filterStr != null && !filterStr.equals("") && date != null) {
			List<SortModel> data = new ArrayList<SortModel>();
			// 过滤出列表中含有筛选文字的内容
			for (SortModel sortModel : date) {
				String name = sortModel.getSortName();
				// Matches when the raw name contains the text anywhere or its spelling starts with
				// it; a null or empty filter returns the input list itself, not a copy.
				if (name.indexOf(filterStr.toString()) != -1 || CharacterParser.getInstance().getSpelling(name).startsWith(filterStr)) {
					data.add(sortModel);
				} 
			}

			return data;
		}

		return date;
	}
}
