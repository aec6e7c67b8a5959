package cn.talvirix.sse309.hdd;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
