/*
 * Adapts several server page types to one shape, a cursor plus an item list, so paging code can
 * treat them alike.
 */
package com.ralnetec.models;

import java.util.List;

/**
 * Wraps the server pagination types behind one cursor and list of T items. The page must be one of
 * the types checked in the constructor.
 */
public class BasePagination<T> {
    /**
     * Stored as given; only the constructor reads it.
     */
    Object modelPagination;
    String cursor;

    /**
     * A raw list that getItems returns unchecked as List<T>. T must match the element type of the
     * page passed in, or a ClassCastException appears later wherever the items are read.
     */
    List items;

    public String getCursor() {
        return cursor;
    }


    public List<T> getItems() {
        return items;
    }

    /**
     * Dispatches on the runtime type of the page. A results page is first converted through a
     * ResultsModel, and that model's results list becomes the items. A page of any other type, or
     * null, matches no branch and leaves cursor and items null.
     */
    public BasePagination(Object modelPagination) {
        this.modelPagination = modelPagination;
        if (modelPagination instanceof GamesPagination) {
            this.items = ((GamesPagination) modelPagination).games;
            this.cursor = ((GamesPagination) modelPagination).cursor;
        } else if (modelPagination instanceof ConversationPagination) {
            this.items = ((ConversationPagination) modelPagination).messages;
            this.cursor = ((ConversationPagination) modelPagination).cursor;
        } else if (modelPagination instanceof MessagesPagination) {
            this.items = ((MessagesPagination) modelPagination).conversations;
            this.cursor = ((MessagesPagination) modelPagination).cursor;
        } else if (modelPagination instanceof NotificationsPagination) {
            this.items = ((NotificationsPagination) modelPagination).notifications;
            this.cursor = ((NotificationsPagination) modelPagination).cursor;
        } else if (modelPagination instanceof ResultsPagination) {
            ResultsModel resultsModel = new ResultsModel((ResultsPagination) modelPagination);
            this.items = resultsModel.results;
            this.cursor = ((ResultsPagination) modelPagination).cursor;
        } else if (modelPagination instanceof CommentsPagination) {
            this.items = ((CommentsPagination) modelPagination).comments;
            this.cursor = ((CommentsPagination) modelPagination).cursor;
        } else if (modelPagination instanceof UsersPagination) {
            this.items = ((UsersPagination) modelPagination).users;
            this.cursor = ((UsersPagination) modelPagination).cursor;
        }
    }
}
