/*
 * Feed entry that wraps a MediaBean. As a MultiItemEntity, its row type is taken from the media's
 * type, so the layout chosen for the row follows that value. MediaBean holds the id, the view,
 * like and comment counts, and the title, image, content url and inline content.
 */
package com.pririlix.dljr.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A feed entry of /media/allMedias; its row type is the media type (0 essay, 1 video).
 */
public class NewsBean implements MultiItemEntity {
    private MediaBean media;

    public MediaBean getMedia() {
        return media;
    }

    @Override
    public int getItemType() {
        // media must be non-null here or this throws NullPointerException. Whatever int the media
        // carries passes through unchanged, including values other than 0 and 1.
        return media.getType();
    }

    public static class MediaBean {
        private int id;
        private String title;
        private int viewCount;
        private int likeCount;
        private int commentCount;
        private String image;
        private String contentUrl;
        private int type;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getImage() {
            return image;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
