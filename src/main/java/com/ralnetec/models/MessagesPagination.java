package com.ralnetec.models;

import java.util.List;

/**
 * One page of conversations. The cursor asks for the next page.
 */
public class MessagesPagination {
    public String cursor;
    public List<Conversation> conversations;
}
