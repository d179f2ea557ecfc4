/*
 * Holds a list of CommentData rows alongside the fields inherited from ResultBean, each row
 * describing one comment by its text, author name, avatar and ids.
 */
package com.zalrevo.zuixinzhaopin.job.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import java.util.List;

/**
 * 职位评论 外层实体类
 *
 */
public class CommentBean extends ResultBean{
	
	/**
	 * Stays null until assigned; the list is stored and returned by reference, not copied.
	 */
	public List<CommentData> data;

	public List<CommentData> getData() {
		return data;
	}

	public void setData(List<CommentData> data) {
		this.data = data;
	}

	public static class CommentData {

		/**
		 * Fields are public and also have accessors, so code may read or write either way and both
		 * reach the same value.
		 */
		public String content;
		public String avatar;
		public String discussId;
		public String realName;
		/**
		 * parentId is kept as text beside discussId; nothing in this class links a reply to its
		 * parent.
		 */
		public String parentId;
		public String _resumeId;
		public String _userId;
		public String addtime;
		public String getAddtime() {
			return addtime;
		}
		public String getAvatar() {
			return avatar;
		}
		public String getContent() {
			return content;
		}
		public String getDiscussId() {
			return discussId;
		}
		public String getParentId() {
			return parentId;
		}
		public String getRealName() {
			return realName;
		}
		public String get_resumeId() {
			return _resumeId;
		}
		public String get_userId() {
			return _userId;
		}
		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}
		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setDiscussId(String discussId) {
			this.discussId = discussId;
		}
		public void setParentId(String parentId) {
			this.parentId = parentId;
		}
		public void setRealName(String realName) {
			this.realName = realName;
		}
		public void set_resumeId(String _resumeId) {
			this._resumeId = _resumeId;
		}
		public void set_userId(String _userId) {
			this._userId = _userId;
		}
		
	}

}
