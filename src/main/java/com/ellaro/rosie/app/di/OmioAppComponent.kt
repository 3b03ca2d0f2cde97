package com.ellaro.rosie.app.di

import android.app.Application

import com.ellaro.rosie.app.OmioApplication
import com.ellaro.rosie.di.component.EllaRoComponent
import com.ellaro.rosie.di.component.ProxyEllaRoComponent
import com.ellaro.rosie.shared.di.AppInitializer

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * The component carries two scope annotations, so bindings scoped with either one live as long as
 * this component.
 */
@AppScope
@Singleton
@Suppress("DaggerReferenceInjectOnBaseClass")
@Component(
    modules = [
        ActivityModule::class,
        AppModule::class,
        AndroidSupportInjectionModule::class,
        AppRouterModule::class,
        ViewModelBuilderModule::class
    ],
    dependencies = [
        ProxyEllaRoComponent::class
    ]
)
/**
 * Injects the Application; the Android injectors of the installed modules inject the rest.
 */
interface OmioAppComponent : AndroidInjector<OmioApplication> {

    @Component.Builder
    interface Builder {

        fun build(): OmioAppComponent

        @BindsInstance
        fun application(application: Application): Builder

        fun appRouterModule(module: AppRouterModule): Builder

        /**
         * The upstream graph must be handed in as ProxyEllaRoComponent because that is the
         * declared component dependency.
         */
        fun ellaroComponent(ellaroComponent: ProxyEllaRoComponent): Builder
    }

    fun appInitializer(): AppInitializer

    /**
     * Wraps a EllaRoComponent so it satisfies ProxyEllaRoComponent, forwarding every provision
     * method to the delegate.
     */
    class ProxyEllaRoComponentImpl(private val delegate: EllaRoComponent) : EllaRoComponent by
    delegate, ProxyEllaRoComponent
}
