/*
 * A bookable bath time slot with an id, display text and a flag for whether it can be picked. It
 * crosses Parcel boundaries by writing the id, the content and the flag in that order. It reads
 * them back in that same order; swapping any two would mix up the fields.
 */
package com.evritor.community.ework.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BookBathRoomTimeModel implements Parcelable {

    private String id;
    private String content;
    private boolean click;// 是否可选

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isClick() {
        return click;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        // The boolean goes as one byte, 1 for true and 0 for false, and it reads back as true for
        // any non-zero byte.
        dest.writeByte(click ? (byte) 1 : 0);
    }

    public static final Creator<BookBathRoomTimeModel> CREATOR = new Creator<BookBathRoomTimeModel>() {
        @Override
        public BookBathRoomTimeModel createFromParcel(Parcel in) {
            BookBathRoomTimeModel m = new BookBathRoomTimeModel();
            m.id = in.readString();
            m.content = in.readString();
            m.click = in.readByte() != 0;
            return m;
        }

        @Override
        public BookBathRoomTimeModel[] newArray(int size) {
            return new BookBathRoomTimeModel[size];
        }
    };
}
