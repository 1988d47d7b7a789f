/*
 * Parcelable set of url, title and content strings, so it can be passed in intents and bundles.
 * writeToParcel and the Parcel constructor both use the order url, title, content. CREATOR
 * rebuilds an instance through that constructor.
 */
package com.pririlix.dljr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share sheet sends: link, title and text.
 */
public class ShareContent implements Parcelable {
    private String url;
    private String title;
    private String content;

    public ShareContent(String url, String title, String content) {
        this.url = url;
        this.title = title;
        this.content = content;
    }

    /**
     * The reads must keep the order of writeToParcel. All three fields are strings, so swapping
     * two reads would silently exchange their values.
     */
    protected ShareContent(Parcel in) {
        url = in.readString();
        title = in.readString();
        content = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareContent> CREATOR = new Creator<ShareContent>() {
        @Override
        public ShareContent createFromParcel(Parcel in) {
            return new ShareContent(in);
        }

        @Override
        public ShareContent[] newArray(int size) {
            return new ShareContent[size];
        }
    };
}
