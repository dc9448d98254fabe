package com.cyvera.ad.strategy;

/**
 * Baidu ads; the Baidu SDK is not part of this build.
 */
public class BdAdStrategy extends UnservedAdStrategy {
    public BdAdStrategy() {
        super("bd");
    }
}
