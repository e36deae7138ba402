package com.lanlalor.main.activity;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
