// The theme colours under their Kotlin names, as raw colour values.
@file:JvmName("Colors")

package com.lanvera.app.ui.theme

/**
 * Each getter asks ColorKt again on every read and returns the raw Long, which color() in
 * MainScreenUi turns into a Color.
 */
val amber500: Long get() = ColorKt.getAmber500()
val emerald500: Long get() = ColorKt.getEmerald500()
val emerald600: Long get() = ColorKt.getEmerald600()
val indigo500: Long get() = ColorKt.getIndigo500()
val indigo600: Long get() = ColorKt.getIndigo600()
val indigo900: Long get() = ColorKt.getIndigo900()
val rose500: Long get() = ColorKt.getRose500()
val slate200: Long get() = ColorKt.getSlate200()
val slate400: Long get() = ColorKt.getSlate400()
val slate700: Long get() = ColorKt.getSlate700()
val slate800: Long get() = ColorKt.getSlate800()
val slate900: Long get() = ColorKt.getSlate900()
