/*
 * Holds one theme entry parsed from the server list and supplies its image field as the banner
 * image.
 */
package com.zenraria.comtool.utils.theme;

import com.zenraria.common.banner.BannerBean;

public class ThemeBean extends BannerBean {
    public String name;
    public int id;
    public String image;
    public String content;
    public Integer type;
    public String url;
    public String ext;

    @Override
    public String getBannerImage() {
        return image;
    }
}
