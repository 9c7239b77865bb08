package com.brivaza.downloader.exceptions;

/**
 * A failure whose message is meant for the user and is shown as it is.
 */
public class MessageException extends RuntimeException {

    public MessageException(String message) {
        super(message);
    }
}
