/*
 * Models one chat message with its author, direction and created_at timestamp, and orders messages
 * by that timestamp. The date is parsed from created_at on each call to getDate, so sorting and
 * formatting follow the current string. The author's photo is loaded into a view with
 * isLoadingImage blocking overlapping loads.
 */
package com.ralnetec.models;

import android.widget.ImageView;

import com.ralnetec.R;

import unnamed.DateFormats;
import unnamed.DateParsers;
import unnamed.ImageDisplayHelper;
import unnamed.LoadCompleteCallback;
import unnamed.ParsedDate;

public class Message implements Comparable<Message> {

    public static final String INCOMING = "incoming";
    public static final String OUTGOING = "outgoing";

    public static final int STATE_RETRIVE_RESPONSE = 1;
    public static final int STATE_NORMAL = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_SENDED = 4;

    public int state = STATE_NORMAL;
    public boolean isLoadedImage = false;
    public boolean isLoadingImage = false;

    public User author;
    public long id;
    public String url;
    public String body;
    public String direction;
    public String created_at;
    private String[] newShortMonths = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public Message() {
    }

    /**
     * Calls equals on direction, so it must be non-null.
     */
    public boolean isIncoming() {
        return direction.equals(Message.INCOMING);
    }

    public boolean isOutgoing() {
        return direction.equals(Message.OUTGOING);
    }

    @Override
    public int compareTo(Message another) {
        // Each comparison parses both created_at strings again.
        return getDate().compareTo(another.getDate());
    }

    public ParsedDate getDate() {
        return DateParsers.defaultParser().parse(created_at);
    }

    public String getDateString(){
        ParsedDate date = getDate();
        // The month comes from newShortMonths, indexed by the 1-based month minus one: March (3)
        // gives index 2, so 14:05 on the 3rd reads 14:05 03 Mar.
        return DateFormats.forPattern("HH:mm dd ").format(date) + newShortMonths[date.getMonthOfYear() - 1];
    }

    public void loadUserImage(ImageView imageView) {
        if (author == null || isLoadingImage) {
            return;
        }
        isLoadingImage = true;
        new ImageDisplayHelper().displayImage(imageView, author.getPhoto().getUrlWithCustomSize(100), R.drawable.loading_user, new LoadCompleteCallback() {
            @Override
            public void onLoadComplete() {
                isLoadingImage = false;
            }
        });
    }
}
