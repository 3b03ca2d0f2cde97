package com.ellaro.rosie.app;

public final class BuildConfig {
}
