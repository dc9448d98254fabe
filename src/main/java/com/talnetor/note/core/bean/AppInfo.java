/*
 * Serializable value holder for app-level settings (icon, name, color, product id, version code
 * and name, debug flag, and privacy and agreement links), all set once through the constructor.
 */
package com.talnetor.note.core.bean;

import java.io.Serializable;

public class AppInfo implements Serializable {

  private String icon;
  private String name;
  private String color;
  private String privacyUrl;
  private String agreementUrl;
  private int productId;
  private String versionCode;// 版本号
  private String versionName;// 版本号
  private boolean debug;

  /**
   * The parameter order differs from the field order: privacyUrl and agreementUrl come last, after
   * debug.
   */
  public AppInfo(String icon, String name, String color, int productId,
      String versionCode, String versionName, boolean debug, String privacyUrl,
      String agreementUrl) {
    this.icon = icon;
    this.name = name;
    this.color = color;
    this.productId = productId;
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.debug = debug;
    this.privacyUrl = privacyUrl;
    this.agreementUrl = agreementUrl;
  }
}
