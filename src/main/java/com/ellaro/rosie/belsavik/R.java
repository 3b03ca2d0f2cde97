package com.ellaro.rosie.belsavik;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
  private R() {}
}
