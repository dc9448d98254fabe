package com.cyvera.ad.data;

/**
 * The configs of the three platforms TaskAdManager rotates through.
 */
public class AdConfigs {
    public AdConfig gdt;
    public AdConfig tt;
    public AdConfig bd;
}
