package com.cyvera.ad.strategy;

/**
 * Tencent GDT ads; the GDT SDK is not part of this build.
 */
public class GdtAdStrategy extends UnservedAdStrategy {
    public GdtAdStrategy() {
        super("gdt");
    }
}
