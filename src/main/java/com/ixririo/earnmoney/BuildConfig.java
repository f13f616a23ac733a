package com.ixririo.earnmoney;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
