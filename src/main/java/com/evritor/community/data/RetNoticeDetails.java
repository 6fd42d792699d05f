/*
 * Carries the full details of one notice as a single NoticeDetailsInfo. print() runs the base
 * print and then either logs "data:null" or hands off to the info's own dump. clear() only drops
 * the reference. NoticeDetailsInfo is a Serializable bean filled through setters, with a fixed
 * serialVersionUID so serialized copies keep the same stream id while the class changes.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetNoticeDetails extends RetBase {
	private static final String TAG = "NoticeDetails";
	private NoticeDetailsInfo mInfo;

	public RetNoticeDetails() {
		super(TAG);
	}

	public void setNoticeInfo(NoticeDetailsInfo info) {
		mInfo = info;
	}

	public NoticeDetailsInfo getNoticeInfo() {
		return mInfo;
	}

	@Override
	public void print() {
		super.print();
		if (mInfo == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			mInfo.print();
		}
	}

	@Override
	public void clear() {
		// Only the reference is dropped; the info object itself is untouched for anyone else still
		// holding it.
		mInfo = null;
	}

	public static class NoticeDetailsInfo implements Serializable{
		/**
		 * TAG is an instance field, not static, so it is written out with every serialized object.
		 */
		private final String TAG = "Notice";
		private static final long serialVersionUID = 7315020254472982538L;
		private String id = null;
        //项目唯一标识码
        private String projectId = null;
		private String title = null;
		private String images = null;
		private String content = null;
		private String createTime= null;
        private String modifyTime= null;
		private String reader= null;
        private String publisher= null;
		private String announcementType= null;
		private String importantDegree= null;
		private String announcementName= null;
        //修改时间戳
        private String timeStamp= null;
        //发布类型
        private String receiveType= null;
        //当前状态
        private String status= null;
        //审核状态
        private String auditStatus= null;
        //创建此记录的用户
        private String createBy= null;
	

		public NoticeDetailsInfo() {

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

		/**
		 * The text accessors read and write the content field, so callers use setText/getText
		 * while the log line labels the value content.
		 */
		public void setText(String content) {
			this.content = content;
		}

		public String getText() {
			return content;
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
		
		public void setPublisher(String publisher) {
			this.publisher = publisher;
		}

		public String getPublisher() {
			return publisher;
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

		/**
		 * Unlike NoticeInfo in the list response, this getter returns the name as stored, with no
		 * brackets.
		 */
		public String getAnnouncementName() {
			return announcementName;
		}

		/**
		 * Logs ten fields; projectId, modifyTime, timeStamp, receiveType, status, auditStatus and
		 * createBy are not printed.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :title=" + title);
			LogUtils.d(TAG, "    :images=" + images);
			LogUtils.d(TAG, "    :content=" + content);
			LogUtils.d(TAG, "    :createTime=" + createTime);
			LogUtils.d(TAG, "    :reader=" + reader);
			LogUtils.d(TAG, "    :publisher=" + publisher);
			LogUtils.d(TAG, "    :announcementType=" + announcementType);
			LogUtils.d(TAG, "    :importantDegree=" + importantDegree);
			LogUtils.d(TAG, "    :announcementName=" + announcementName);
		}
    }
}
