/*
 * Stores a Screen in a component's argument Bundle and reads it back. setScreen encodes the screen
 * under a fixed key with the default format, and the screen property decodes that nested bundle as
 * a Screen.
 */
package navigation

import android.os.Bundle
import navigation.screens.Screen
import formats.FormatConfig
import serialization.BundleFormat
import serialization.BundleSerializer

/**
 * A component that keeps a [Screen] encoded in its arguments [Bundle].
 */
public interface ScreenProvider<out WrappedScreen : Screen> {

    /**
     * The wrapped [Screen]
     */
    public val screen: WrappedScreen
        get() = getArguments()!!.getBundle("fragment_screen_key")
            ?.let { BundleSerializer.decode(BundleFormat(FormatConfig.Default), it, Screen::class, 0) } as WrappedScreen

    public fun getArguments(): Bundle?

    public fun setArguments(args: Bundle?)

    public fun <ScreenToWrap : Screen> setScreen(screen: ScreenToWrap) {
        // Reusing the existing arguments keeps their other entries, such as a content creator,
        // beside the screen.
        val bundle = getArguments() ?: Bundle()
        bundle.putBundle("fragment_screen_key", BundleSerializer.encode(BundleFormat(FormatConfig.Default), screen, Screen::class))
        setArguments(bundle)
    }
}
