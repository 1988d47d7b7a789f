/*
 * Holds one activity record with a type code, a count, a timestamp, one Person and lists of Person
 * and Topic, and moves it through Android Parcels. writeToParcel and readFromParcel must keep the
 * same six-value sequence, and the Parcel constructor only delegates to readFromParcel.
 */
package com.pririlix.dljr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OtherDynamics implements Parcelable {
	private int activityType;
	private int number;
	private long time;

	private Person user;
	private List<Person> users;
	private List<Topic> posts;

	public Person getUser() {
		return user;
	}

	public void setUser(Person user) {
		this.user = user;
	}

	public List<Person> getUsers() {
		return users;
	}

	public void setUsers(List<Person> users) {
		this.users = users;
	}

	public List<Topic> getPosts() {
		return posts;
	}

	public void setPosts(List<Topic> posts) {
		this.posts = posts;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public static final Parcelable.Creator<OtherDynamics> CREATOR = new Creator<OtherDynamics>() {
		public OtherDynamics[] newArray(int size) {
			return new OtherDynamics[size];
		}

		public OtherDynamics createFromParcel(Parcel source) {
			return new OtherDynamics(source);
		}
	};

	public OtherDynamics() {

	}

	public OtherDynamics(Parcel in) {
		this.readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.getActivityType());
		dest.writeInt(this.getNumber());
		dest.writeLong(this.getTime());
		dest.writeParcelable(this.getUser(), 0);
		// writeList writes each element with writeValue, so every element must be a type Parcel
		// can marshal; a null list is written as a marker and read back as null.
		dest.writeList(this.getUsers());
		dest.writeList(this.getPosts());
	}

	/**
	 * readArrayList returns a raw ArrayList, hence the suppressed warning; element types are not
	 * checked at runtime, so a wrong element type surfaces only when a caller uses it.
	 */
	@SuppressWarnings("unchecked")
	public void readFromParcel(Parcel in) {
		this.setActivityType(in.readInt());
		this.setNumber(in.readInt());
		this.setTime(in.readLong());
		this.setUser((Person) in.readParcelable(Person.class.getClassLoader()));
		this.setUsers(in.readArrayList(Person.class.getClassLoader()));
		this.setPosts(in.readArrayList(Topic.class.getClassLoader()));
	}
}
