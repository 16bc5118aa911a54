package com.pelviza.talkingbear;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean(null);
}
