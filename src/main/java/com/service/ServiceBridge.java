package com.service;

/**
 * The service bridge's callback type, which AdManager's natives take.
 */
public final class ServiceBridge {

    public interface Callback {
    }
}
