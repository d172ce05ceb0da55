/*
 * Holds one page of NotificationModel entries together with its cursor string.
 */
package com.ralnetec.models;

import java.util.List;

public class NotificationsPagination {
    public String cursor;
    public List<NotificationModel> notifications;
}
