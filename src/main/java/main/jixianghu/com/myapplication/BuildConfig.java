package main.jixianghu.com.myapplication;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dabaicai.luntan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyonghui_dabaicai";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String CONTENT = "http://forum-app.example/index.php/App/api/code/ACDFGMPT09.html";
  public static final String flavorName = "yingyonghui_dabaicai";
  public static final String tiltle = "大白菜论坛";
}
