/*
 * Models a service module block: its business and module codes, display type, cover, default
 * title, an emptiness flag kept as text, and a list of ServiceNewsInfo items. Each item carries
 * its own module codes, link, product and parameter fields. A family of predicates maps the item's
 * newsType string codes "0" to "7" to one boolean each. print logs the module's display fields and
 * then each item.
 */
package com.evritor.community.data;

import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.LogUtils;

import java.util.List;

public class ServiceADInfo extends ServiceItemBean {
	private static final String TAG = "ServiceADInfo";

	//{"busCode":"04","moduleName":"家政",
	//"showType":"3","moduleCode":"1","staticCover":"","defaultTitle":"","isEmpty":"false",
	//"news":[{"id":"13d9b46e53af4dd2a4b8181527afa2b6","title":"ccc","newsCover":"","newsUrl":"http://www.baidu.com","newsType":"1"},{}]}
	private String busCode;
	private String moduleName;
	private String showType;
	private String moduleCode;
	private String staticCover;
	private String defaultTitle;
	/**
	 * Kept as text, as in the sample payload ("false"), so callers compare strings rather than
	 * test a boolean.
	 */
	private String isEmpty;

	public String getShowType() {
		return showType;
	}

	public void setShowType(String showType) {
		this.showType = showType;
	}

	public String getBusCode() {
		return busCode;
	}

	public void setBusCode(String busCode) {
		this.busCode = busCode;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getDefaultTitle() {
		return defaultTitle;
	}

	public void setDefaultTitle(String defaultTitle) {
		this.defaultTitle = defaultTitle;
	}

	public String getIsEmpty() {
		return isEmpty;
	}

	public void setIsEmpty(String isEmpty) {
		this.isEmpty = isEmpty;
	}

	public String getStaticCover() {
		return staticCover;
	}

	public void setStaticCover(String staticCover) {
		this.staticCover = staticCover;
	}

	/**
	 * Returns the stored list itself, so changes through it show up in print.
	 */
	public List<ServiceNewsInfo> getNews() {
		return news;
	}

	public void setNews(List<ServiceNewsInfo> news) {
		this.news = news;
	}

	/**
	 * Null until setNews is called. print checks for null before reading the size.
	 */
	private List<ServiceNewsInfo> news;

	/**
	 * Repeats the module code fields so that each item carries its own copy. Its print uses
	 * ServiceADInfo's static TAG, because a nested class can read the outer private static field.
	 */
	public static class ServiceNewsInfo extends ServiceItemBean {

		private String busCode;
		private String moduleName;
		private String showType;
		private String moduleCode;

		private String id;
		private String title;
		private String newsCover;
		// 路径 跳转
		private String newsUrl;
		private String newsType;
		private String productId;
		private String para;

		public String getPara() {
			return para;
		}
		public void setPara(String para) {
			this.para = para;
		}

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public String getBusCode() {
			return busCode;
		}

		public void setBusCode(String busCode) {
			this.busCode = busCode;
		}

		public String getModuleName() {
			return moduleName;
		}

		public void setModuleName(String moduleName) {
			this.moduleName = moduleName;
		}

		public String getShowType() {
			return showType;
		}

		public void setShowType(String showType) {
			this.showType = showType;
		}

		public String getModuleCode() {
			return moduleCode;
		}

		public void setModuleCode(String moduleCode) {
			this.moduleCode = moduleCode;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getNewsCover() {
			return newsCover;
		}

		public void setNewsCover(String newsCover) {
			this.newsCover = newsCover;
		}

		public String getNewsUrl() {
			return newsUrl;
		}

		public void setNewsUrl(String newsUrl) {
			this.newsUrl = newsUrl;
		}

		public String getNewsType() {
			return newsType;
		}

		public void setNewsType(String newsType) {
			this.newsType = newsType;
		}

		/**
		 * Logs only id, title, newsCover, newsUrl and newsType. The module codes, productId and
		 * para are not printed.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :title=" + title);
			LogUtils.d(TAG, "    :newsCover=" + newsCover);
			LogUtils.d(TAG, "    :newsUrl=" + newsUrl);
			LogUtils.d(TAG, "    :newsType=" + newsType);
		}

		/**
		 * Each predicate puts the literal first, so a null newsType makes all of them false
		 * instead of throwing. At most one can be true. For example, newsType "3" makes only
		 * isGroupon true, and a value outside "0" to "7" matches none.
		 */
		public boolean isNews() {
			return "1".equals(newsType);

		}

		public boolean isCrazyBuy() {
			return "2".equals(newsType);
		}

		public boolean isGroupon() {
			return "3".equals(newsType);
		}

		public boolean isShake() {
			return "4".equals(newsType);
		}

		public boolean isLottery() {
			return "5".equals(newsType);
		}

		public boolean isSix() {
			return "6".equals(newsType);
		}

		public boolean isSeven() {
			return "7".equals(newsType);
		}

		/**
		 * This is the "0" code, which is distinct from a null or empty newsType; both of those
		 * make isZero false.
		 */
		public boolean isZero() {
			return "0".equals(newsType);
		}
	}

	/**
	 * Logs isEmpty, staticCover and defaultTitle, then each news item. busCode, moduleName,
	 * showType and moduleCode are not printed.
	 */
	public void print() {

		//"isEmpty":"false","staticCover":"","defaultTitle":"","news":[{"id":"13d9b46e53af4dd2a4b8181527afa2b6","title":"ccc","newsCover":"","newsUrl":"http://www.baidu.com","newsType":"1"},{}]
		LogUtils.d(TAG, "info:isEmpty=" + isEmpty);
		LogUtils.d(TAG, "    :staticCover=" + staticCover);
		LogUtils.d(TAG, "    :defaultTitle=" + defaultTitle);

		if (news == null) {
			LogUtils.d(TAG, "    :news=null");
		} else {
			LogUtils.d(TAG, "    :news size=" + news.size());
			for (int i = 0; i < news.size(); i++) {
				news.get(i).print();
			}
		}
	}

}
