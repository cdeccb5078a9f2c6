package com.lanvera.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Starts the app in Robolectric, doing the device's part: installs the packages given by -Dapps
 * (package or package=Label, comma-separated) as launchable apps, starts LanveRaApp (Robolectric
 * starts the application) and MainActivity, and prints the texts on the screen. Left out of the
 * normal test run; `mvn -B -q test -Dtest=StartApp -Dapps=...` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class StartApp {
    @Test
    fun start() {
        for (app in System.getProperty("apps").orEmpty().split(',').filter { it.isNotBlank() }) {
            val packageName = app.substringBefore('=')
            Screen.install(packageName, app.substringAfter('=', packageName.substringAfterLast('.').replaceFirstChar { it.uppercase() }))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle { "No se encontraron apps" in Screen.texts(activity) || Screen.texts(activity).any { '.' in it } }
        Screen.texts(activity).forEach(::println)
    }
}
