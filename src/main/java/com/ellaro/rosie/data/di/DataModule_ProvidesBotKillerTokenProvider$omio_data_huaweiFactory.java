/*
 * Supplies a bot killer token provider that a data module method builds from a context. get()
 * reads the context from its provider, and the static method calls the module and rejects a null
 * result.
 */
package com.ellaro.rosie.data.di;

import android.content.Context;

import com.ellaro.rosie.data.security.antibot.BotKillerTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesBotKillerTokenProvider$omio_data_huaweiFactory
    implements Factory<BotKillerTokenProvider> {
  /**
   * The module instance whose method builds the token provider; it is stored once rather than
   * created on each call.
   */
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public DataModule_ProvidesBotKillerTokenProvider$omio_data_huaweiFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BotKillerTokenProvider get() {
    return providesBotKillerTokenProvider$omio_data_huawei(module, contextProvider.get());
  }

  public static DataModule_ProvidesBotKillerTokenProvider$omio_data_huaweiFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidesBotKillerTokenProvider$omio_data_huaweiFactory(module, contextProvider);
  }

  public static BotKillerTokenProvider providesBotKillerTokenProvider$omio_data_huawei(
      DataModule instance, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.providesBotKillerTokenProvider$rosie(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
