package com.vivo.mobilead.request;

/** Sends a request: once, or up to a number of tries. */
public abstract class RequestTask {

    public abstract Object execute() throws RequestException;

    public abstract Object requestWithRetry(int retryTimes) throws RequestException;
}
