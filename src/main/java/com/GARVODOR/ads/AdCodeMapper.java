package com.GARVODOR.ads;

/**
 * Maps one integer code to another. It has a single method, so a lambda can implement it.
 */
public interface AdCodeMapper {
    int mapCode(int code);
}
