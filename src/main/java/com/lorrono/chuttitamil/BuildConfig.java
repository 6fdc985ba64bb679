package com.lorrono.chuttitamil;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
