/*
 * Describes one picture or video entry with ids, URLs and selection flags; Serializable with a
 * JVM-derived version id.
 */
package com.ixreren.antworker.model;

import java.io.Serializable;

public class PictureBean implements Serializable {
	private String id;
	private String file_id;
	private String pictureurl;
	private String smallPicture;
	private String videoUrl;
	/**
	 * check and isCheck are separate fields: setCheck(1) writes only the int, setCheck(true) only
	 * the boolean, and getCheck() and isCheck() each read their own, so nothing here keeps them in
	 * step.
	 */
	private int check;
	/**
	 * isVideo is an int, not a boolean, so callers compare numbers.
	 */
	private int isVideo;
	private boolean isCheck;


	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	public String getFile_id() {
		return file_id;
	}

	public void setFile_id(String file_id) {
		this.file_id = file_id;
	}

	public String getPictureurl() {
		return pictureurl;
	}
	
	public void setPictureurl(String pictureurl) {
		this.pictureurl = pictureurl;
	}
	
	
	public int getIsVideo() {
		return isVideo;
	}

	public void setIsVideo(int isVideo) {
		this.isVideo = isVideo;
	}


	public String getSmallPicture() {
		return smallPicture;
	}

	public void setSmallPicture(String smallPicture) {
		this.smallPicture = smallPicture;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getCheck() {
		return check;
	}

	public void setCheck(int check) {
		this.check = check;
	}
}
