/*
 * Carries one immutable message String between posters and subscribers.
 */
package com.pelronix.kuangjia.even;

public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
