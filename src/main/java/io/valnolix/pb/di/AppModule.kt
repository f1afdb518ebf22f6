package io.valnolix.pb.di

/**
 * Hilt module of the app's singletons. Its provisions are written out in SingletonCImpl's
 * SwitchingProvider, which holds this instance as its module.
 */
class AppModule
