/*
 * Holds the list of notices returned for display, each as a NoticeInfo row bean that extends
 * RcyCommonItemBean. The outer class passes its tag to RetBase. print() runs the base print and
 * then logs the list size and each item's own dump. clear() empties and then drops the list. A
 * NoticeInfo is filled field by field through setters, and its dataType can only be fixed through
 * the constructor.
 */
package com.evritor.community.data;

import com.evritor.community.individuation.mct.data.RcyCommonItemBean;
import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetNotice extends RetBase {
	private static final String TAG = "Notice";
	private List<NoticeInfo> mList;

	public RetNotice() {
		super(TAG);
	}

	public void setList(List<NoticeInfo> list) {
		mList = list;
	}

	public List<NoticeInfo> getList() {
		return mList;
	}

	@Override
	public void print() {
		super.print();
		// A null list is logged as "data:null" instead of being iterated, so print() also works
		// before setList or after clear().
		if (mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size="+mList.size());
			for (int i=0; i<mList.size(); i++) {
				mList.get(i).print();
			}
		}
	}

	@Override
	public void clear() {
		// The list is emptied in place before the reference is dropped, and setList stores the
		// caller's list object, so any other holder of that same list also sees it empty.
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}

	public static class NoticeInfo extends RcyCommonItemBean{
		private final String TAG = "Notice";
		private String id = null;
		private String title = null;
		private String images = null;
		private String text = null;
		private String createTime = null;
		private String reader=null;
		private String announcementType=null;
		private String importantDegree=null;
		private String announcementName=null;
		/**
		 * dataType has no setter: the one-argument constructor sets it, and the no-argument
		 * constructor leaves it at 0.
		 */
		private int dataType;



		public NoticeInfo() {

		}
		public NoticeInfo(int dataType){
			this.dataType=dataType;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public void setImages(String images) {
			this.images = images;
		}

		public String getImages() {
			return images;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setReader(String reader) {
			this.reader = reader;
		}

		public String getReader() {
			return reader;
		}

		public void setAnnouncementType(String type) {
			this.announcementType = type;
		}

		public String getAnnouncementType() {
			return announcementType;
		}

		public void setImportantDegree(String degree) {
			this.importantDegree = degree;
		}

		public String getImportantDegree() {
			return importantDegree;
		}
		public void setAnnouncementName(String name) {
			this.announcementName = name;
		}

		public String getAnnouncementName() {
			// Wraps the name in 【】 for display; a null name comes back as "【null】" because string
			// concatenation turns null into the text null.
			return "【"+announcementName+"】";
		}

		public int getDataType() {
			return dataType;
		}

		/**
		 * Logs the raw announcementName rather than the bracketed getter form, and leaves dataType
		 * out.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :title=" + title);
			LogUtils.d(TAG, "    :images=" + images);
			LogUtils.d(TAG, "    :text=" + text);
			LogUtils.d(TAG, "    :createTime=" + createTime);
			LogUtils.d(TAG, "    :reader=" + reader);
			LogUtils.d(TAG, "    :announcementType=" + announcementType);
			LogUtils.d(TAG, "    :importantDegree=" + importantDegree);
			LogUtils.d(TAG, "    :announcementName=" + announcementName);
		}
	}
}
