package com.brivaza.downloader.exceptions;

/**
 * Thrown inside a download task when it was asked to stop; its partial file is kept.
 */
public class StopException extends Exception {

    public StopException() {
        super();
    }
}
