package com.ellaro.rosie.voucher.ui;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.voucher.viewmodel.VoucherViewModalFactory;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoucherModalSheet_MembersInjector implements MembersInjector<VoucherModalSheet> {
  private final Provider<VoucherViewModalFactory> viewModelFactoryProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public VoucherModalSheet_MembersInjector(Provider<VoucherViewModalFactory> viewModelFactoryProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.configServiceProvider = configServiceProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static MembersInjector<VoucherModalSheet> create(Provider<VoucherViewModalFactory> viewModelFactoryProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new VoucherModalSheet_MembersInjector(viewModelFactoryProvider, routerProvider, bigBrotherProvider, configServiceProvider, passengerRepositoryProvider);
  }

  @Override
  public void injectMembers(VoucherModalSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectPassengerRepository(instance, passengerRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.ellaro.rosie.voucher.ui.VoucherModalSheet.viewModelFactory")
  public static void injectViewModelFactory(VoucherModalSheet instance, VoucherViewModalFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.ellaro.rosie.voucher.ui.VoucherModalSheet.router")
  public static void injectRouter(VoucherModalSheet instance, RosieExternalRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.ellaro.rosie.voucher.ui.VoucherModalSheet.bigBrother")
  public static void injectBigBrother(VoucherModalSheet instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  @InjectedFieldSignature("com.ellaro.rosie.voucher.ui.VoucherModalSheet.configService")
  public static void injectConfigService(VoucherModalSheet instance, ConfigService configService) {
    instance.configService = configService;
  }

  @InjectedFieldSignature("com.ellaro.rosie.voucher.ui.VoucherModalSheet.passengerRepository")
  public static void injectPassengerRepository(VoucherModalSheet instance, PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }
}
