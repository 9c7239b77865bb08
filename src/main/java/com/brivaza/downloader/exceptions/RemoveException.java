package com.brivaza.downloader.exceptions;

/**
 * Thrown inside a download task when it was removed; unlike a stop, its partial file is deleted.
 */
public class RemoveException extends StopException {

    public RemoveException() {
        super();
    }
}
