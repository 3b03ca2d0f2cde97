/*
 * Dagger Factory for the visual-validation implementation. The module builds it without arguments,
 * so this class holds only the module. Each get() delegates through the static method, which
 * throws a NullPointerException on a null result.
 */
package com.ellaro.rosie.di.module;

import com.belsavik.visval.app.EvolviVisualValidationImplementation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvideEvolviVisualValidationImplementationFactory
    implements Factory<EvolviVisualValidationImplementation> {
  private final LibraryModule module;

  public LibraryModule_ProvideEvolviVisualValidationImplementationFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public EvolviVisualValidationImplementation get() {
    return provideEvolviVisualValidationImplementation(module);
  }

  public static LibraryModule_ProvideEvolviVisualValidationImplementationFactory create(
      LibraryModule module) {
    return new LibraryModule_ProvideEvolviVisualValidationImplementationFactory(module);
  }

  /**
   * Shared by get() and by callers that hold a module directly.
   */
  public static EvolviVisualValidationImplementation
      provideEvolviVisualValidationImplementation(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEvolviVisualValidationImplementation());
  }
}
