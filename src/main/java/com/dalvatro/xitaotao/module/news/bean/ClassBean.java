/*
 * Holds one category record as plain string fields, each with a getter and setter; the adapters
 * read only the mobile name and mobile URL.
 */
package com.dalvatro.xitaotao.module.news.bean;

/**
 * Description：分类实体类
 */

public class ClassBean {
	/**
	 * Every field stays null until set, so readers such as RightClassAdapter must allow for a
	 * missing mobile URL.
	 */
	private String createTime;
	private String creater;
	private String id;//分类编码
	private String mobileName;//手机端显示的分类名称
	private String mobileUrl;//手机端显示的图片地址
	private String pcName;//PC端显示的分类名称
	private String pcUrl;//PC端显示的图片地址
	/**
	 * Holding the parent record's id lets a flat list of records form a tree.
	 */
	private String upId;//上一级的分类编码
	private String updateTime;
	private String updater;
	
	public String getCreateTime() {
		return createTime;
	}
	public String getCreater() {
		return creater;
	}
	public String getId() {
		return id;
	}
	public String getMobileName() {
		return mobileName;
	}
	public String getMobileUrl() {
		return mobileUrl;
	}
	public String getPcName() {
		return pcName;
	}
	public String getPcUrl() {
		return pcUrl;
	}
	public String getUpId() {
		return upId;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getUpdater() {
		return updater;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreater(String creater) {
		this.creater = creater;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMobileName(String mobileName) {
		this.mobileName = mobileName;
	}
	public void setMobileUrl(String mobileUrl) {
		this.mobileUrl = mobileUrl;
	}
	public void setPcName(String pcName) {
		this.pcName = pcName;
	}
	public void setPcUrl(String pcUrl) {
		this.pcUrl = pcUrl;
	}
	public void setUpId(String upId) {
		this.upId = upId;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setUpdater(String updater) {
		this.updater = updater;
	}
	
	
}
