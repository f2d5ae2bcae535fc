package com.zennora.hacker.world;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
