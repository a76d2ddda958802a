package com.mimelix.coloring.games.preschool.learndraw;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mimelix.coloring.games.preschool";
  public static final String BUILD_TYPE = "release";
}
