/*
 * Holds one feed entry that links two Person objects with a type code, an action code, a post id,
 * a timestamp, an image address and text, and moves it through Android Parcels. An entry can be
 * built empty and filled with setters, or rebuilt from a Parcel. The Parcel constructor delegates
 * to readFromParcel, which must consume values in the same sequence writeToParcel emits them,
 * starting with the two nested Person objects.
 */
package com.pririlix.dljr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable feed entry. All its fields are parcelled.
 */
public class Dynamics implements Parcelable {

	private int postType;// 动态类型
	private int followActionType;// 关注动作
	private String followPostID;
	private long followActionTime;
	private String followImgUrl;// 图片地址
	private String followContent;// 关注内容

	private Person followUser;
	private Person followUserOther;// 关注用户

	public int getPostType() {
		return postType;
	}

	public void setPostType(int postType) {
		this.postType = postType;
	}

	public int getFollowActionType() {
		return followActionType;
	}

	public void setFollowActionType(int followActionType) {
		this.followActionType = followActionType;
	}

	public String getFollowPostID() {
		return followPostID;
	}

	public void setFollowPostID(String followPostID) {
		this.followPostID = followPostID;
	}

	public long getFollowActionTime() {
		return followActionTime;
	}

	public void setFollowActionTime(long followActionTime) {
		this.followActionTime = followActionTime;
	}

	public String getFollowImgUrl() {
		return followImgUrl;
	}

	public void setFollowImgUrl(String followImgUrl) {
		this.followImgUrl = followImgUrl;
	}

	public String getFollowContent() {
		return followContent;
	}

	public void setFollowContent(String followContent) {
		this.followContent = followContent;
	}

	public Person getFollowUser() {
		return followUser;
	}

	public void setFollowUser(Person followUser) {
		this.followUser = followUser;
	}

	public Person getFollowUserOther() {
		return followUserOther;
	}

	public void setFollowUserOther(Person followUserOther) {
		this.followUserOther = followUserOther;
	}

	/**
	 * The framework finds this field by its name when unparcelling; newArray returns an array of
	 * nulls of the requested length.
	 */
	public static final Parcelable.Creator<Dynamics> CREATOR = new Creator<Dynamics>() {
		public Dynamics[] newArray(int size) {
			return new Dynamics[size];
		}

		public Dynamics createFromParcel(Parcel source) {
			return new Dynamics(source);
		}
	};

	public Dynamics() {

	}

	/**
	 * All field setup happens in readFromParcel, so the Parcel constructor and a later call on an
	 * existing instance read the same way.
	 */
	public Dynamics(Parcel source) {
		this.readFromParcel(source);
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	public void readFromParcel(Parcel in) {
		// Each nested Person is read with Person's class loader so that its own CREATOR can be
		// found; a null written by writeParcelable comes back as null.
		this.setFollowUser((Person) in.readParcelable(Person.class
				.getClassLoader()));
		this.setFollowUserOther((Person) in.readParcelable(Person.class
				.getClassLoader()));
		this.setPostType(in.readInt());
		this.setFollowActionType(in.readInt());
		this.setFollowPostID(in.readString());
		this.setFollowActionTime(in.readLong());
		this.setFollowImgUrl(in.readString());
		this.setFollowContent(in.readString());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The nested Person objects are written first, with flags 0, to match the readParcelable
		// calls that open readFromParcel.
		dest.writeParcelable(this.getFollowUser(), 0);
		dest.writeParcelable(this.getFollowUserOther(), 0);
		dest.writeInt(this.getPostType());
		dest.writeInt(this.getFollowActionType());
		dest.writeString(this.getFollowPostID());
		dest.writeLong(this.getFollowActionTime());
		dest.writeString(this.getFollowImgUrl());
		dest.writeString(this.getFollowContent());
	}

}
