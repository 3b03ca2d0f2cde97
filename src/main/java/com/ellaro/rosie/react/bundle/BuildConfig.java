package com.ellaro.rosie.react.bundle;

public final class BuildConfig {
}
