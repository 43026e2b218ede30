/*
 * Holds one card as a Parcelable bean so it can go into a Bundle, as TestFragment does when it
 * passes the quiz answers to the results. writeToParcel and CREATOR must handle the same seven
 * fields in the same order.
 */
package com.solrivik.animalsandbirdsforkids.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One card of a set: its title, picture, sound and the right and wrong counts saved for it. */
public class ContentItem implements Parcelable {

    private String title;
    private int image;
    private int textSpeech;
    /**
     * sNo is filled from AppContent's SNO lists, and TestFragment saves it per title in the quiz
     * totals.
     */
    private int sNo;
    private String descInEng;
    /**
     * Both counts default to 0, and AppContent's getItems doesn't set them.
     */
    private int rightCount;
    private int wrongCount;

    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel in) {
            // Reads back in exactly the order writeToParcel writes, so a field added or moved in
            // one place must change in the other too.
            ContentItem item = new ContentItem();
            item.title = in.readString();
            item.image = in.readInt();
            item.textSpeech = in.readInt();
            item.sNo = in.readInt();
            item.descInEng = in.readString();
            item.rightCount = in.readInt();
            item.wrongCount = in.readInt();
            return item;
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(image);
        dest.writeInt(textSpeech);
        dest.writeInt(sNo);
        dest.writeString(descInEng);
        dest.writeInt(rightCount);
        dest.writeInt(wrongCount);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getTextSpeech() {
        return textSpeech;
    }

    public void setTextSpeech(int textSpeech) {
        this.textSpeech = textSpeech;
    }

    public int getsNo() {
        return sNo;
    }

    public void setsNo(int sNo) {
        this.sNo = sNo;
    }

    public String getDescInEng() {
        return descInEng;
    }

    public void setDescInEng(String descInEng) {
        this.descInEng = descInEng;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
