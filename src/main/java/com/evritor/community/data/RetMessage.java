/*
 * Carries a list of messages. Each message holds an id, time, title, content, status and metadata
 * as strings, plus an int dataType that is fixed when it is built. setList and getList share one
 * list reference, null until set. id and metaData have getters only, so nothing in this class
 * fills them.
 */
package com.evritor.community.data;

import java.util.List;

public class RetMessage extends RetBase {
	private List<MessageInfo> mList;

	public RetMessage() {
		super("Message");
	}

	public void setList(List<MessageInfo> list) {
		mList = list;
	}

	public List<MessageInfo> getList() {
		return mList;
	}

	public static class MessageInfo {
		/**
		 * Set only by the one-argument constructor; the no-argument one leaves it at 0.
		 */
		private int dataType;
		private String id, time, title, content, msgStatus, metaData;

		public MessageInfo() {
		}

		public MessageInfo(int dataType) {
			this.dataType = dataType;
		}

		public int getDataType() {
			return dataType;
		}

		public String getId() {
			return id;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getMsgStatus() {
			return msgStatus;
		}

		public void setMsgStatus(String msgStatus) {
			this.msgStatus = msgStatus;
		}

		public String getMetaData() {
			return metaData;
		}
	}
}
