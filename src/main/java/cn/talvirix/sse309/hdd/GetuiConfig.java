package cn.talvirix.sse309.hdd;

public final class GetuiConfig {

  /**
   * 第三方 权限
   */
  public final static class Permissions {

  /**
   * The suffix equals this package name, cn.talvirix.sse309.hdd, so a package rename needs it changed
   * too.
   */
  public final static String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService.cn.talvirix.sse309.hdd";
  }
}
