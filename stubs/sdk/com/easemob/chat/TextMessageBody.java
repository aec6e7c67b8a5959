package com.easemob.chat;

/** Stand-in for the Easemob chat SDK's TextMessageBody: a text message's text. */
public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
