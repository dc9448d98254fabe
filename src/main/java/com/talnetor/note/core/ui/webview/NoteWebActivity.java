/*
 * Opens a web page inside the mini-program screen, exposes a JsBridge to its scripts under the
 * name "native", and restyles the screen from options passed by the router. setupWebView adds the
 * bridge once the parent has built the WebView. onCreate then calls applyRouterParams, which reads
 * the intent's "data" extra as JSON into AppWebViewRouterParams. Each non-null option is applied
 * to the system bars or to a view in the parent's binding. Color strings go through
 * Color.parseColor, so they must be in a form it accepts, such as "#RRGGBB" or "#AARRGGBB".
 */
package com.talnetor.note.core.ui.webview;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridge.JsBridge;
import app.ui.MiniProgramItemBinding;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.talnetor.note.core.ui.webview.bean.AppWebViewRouterParams;
import com.app.miniprogram.MiniProgramActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * 本类只负责：
 * <ul>
 *   <li>注册 "native" JS 桥接对象</li>
 *   <li>解析路由传入的颜色等参数</li>
 * </ul>
 */
public final class NoteWebActivity extends MiniProgramActivity {
   /**
    * Set only by applyRouterParams; stays null when the extra is missing or empty, or when Gson
    * yields null.
    */
   private AppWebViewRouterParams routerParams;

   /**
    * 注册 "native" JS 桥接对象到 WebView。
    */
   @Override
   protected void setupWebView() {
      // The parent runs first so that getWebView returns its configured view; if there is none, no
      // bridge is added.
      super.setupWebView();
      WebView webView = this.getWebView();
      if (webView != null) {
         // Page scripts reach the JsBridge methods through the global object "native".
         webView.addJavascriptInterface(new JsBridge(this), "native");
      }
   }

   /**
    * 解析路由传入的 JSON 参数，提取颜色配置等 UI 选项。
    */
   private void applyRouterParams() {
      String data = this.getIntent().getStringExtra("data");
      // With no extra or an empty one, every option is skipped and the parent's default look
      // stays.
      if (!(data == null || data.length() == 0)) {
         AppWebViewRouterParams params = (AppWebViewRouterParams)GsonUtils.fromJson(data, AppWebViewRouterParams.class);
         this.routerParams = params;
         if (params != null) {
            String statusBarColor = params.getStatusBarColor();
            if (statusBarColor != null) {
               // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
               // and nothing here catches it.
               int statusColor = Color.parseColor(statusBarColor);
               BarUtils.setStatusBarColor(this, statusColor);
            }
         }

         if (this.routerParams != null) {
            String navBarColor = this.routerParams.getNavBarColor();
            if (navBarColor != null) {
               int navColor = Color.parseColor(navBarColor);
               BarUtils.setNavBarColor(this, navColor);
            }
         }

         if (this.routerParams != null) {
            Boolean statusBarLightMode = this.routerParams.getStatusBarLightMode();
            if (statusBarLightMode != null) {
               BarUtils.setStatusBarLightMode(this, statusBarLightMode);
            }
         }

         if (this.routerParams != null) {
            Boolean navBarLightMode = this.routerParams.getNavBarLightMode();
            if (navBarLightMode != null) {
               BarUtils.setNavBarLightMode(this, navBarLightMode);
            }
         }

         if (this.routerParams != null) {
            String toolbarColor = this.routerParams.getToolbarColor();
            if (toolbarColor != null) {
               MiniProgramItemBinding binding = this.getBinding();
               // Without a binding or bottom layout, the toolbar color is silently ignored.
               LinearLayout bottomLayout = (LinearLayout)(binding != null ? binding.bottomLayout : null);
               if (bottomLayout != null) {
                  int toolbarBackground = Color.parseColor(toolbarColor);
                  bottomLayout.setBackgroundColor(toolbarBackground);
               }
            }
         }

         if (this.routerParams != null) {
            String bodyColor = this.routerParams.getBodyColor();
            if (bodyColor != null) {
               MiniProgramItemBinding binding = this.getBinding();
               FrameLayout contentFrame = (FrameLayout)(binding != null ? binding.contentFrame : null);
               if (contentFrame != null) {
                  int bodyBackground = Color.parseColor(bodyColor);
                  contentFrame.setBackgroundColor(bodyBackground);
               }
            }
         }

         if (this.routerParams != null) {
            String toolbarFontColor = this.routerParams.getToolbarFontColor();
            // One font color drives both the title text and the icon tint, so they always match.
            if (toolbarFontColor != null) {
               MiniProgramItemBinding titleBinding = this.getBinding();
               TextView textViewTitle = (TextView)(titleBinding != null ? titleBinding.titleView : null);
               if (textViewTitle != null) {
                  int titleColor = Color.parseColor(toolbarFontColor);
                  textViewTitle.setTextColor(titleColor);
               }

               MiniProgramItemBinding iconBinding = this.getBinding();
               ImageView iconView = (ImageView)(iconBinding != null ? iconBinding.icon : null);
               if (iconView != null) {
                  int iconTint = Color.parseColor(toolbarFontColor);
                  // ColorStateList.valueOf gives the icon the same tint in every state.
                  iconView.setImageTintList(ColorStateList.valueOf(iconTint));
               }
            }
         }

      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate so that the parent's setup comes first; the null checks on the
      // binding cover the case where a view is still absent.
      this.applyRouterParams();
   }
}
