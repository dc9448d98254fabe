/*
 * Holds a banner image value in a public field that also has a getter.
 */
package com.zenraria.common.banner;

public class BannerBean {
	public String bannerImage;

	public String getBannerImage() {
		return bannerImage;
	}
}
