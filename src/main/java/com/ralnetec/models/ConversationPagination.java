/*
 * A page of messages, with the cursor for requesting the next page.
 */
package com.ralnetec.models;

import java.util.List;

public class ConversationPagination {
    public String cursor;
    public List<Message> messages;
}
