/*
 * Application class with multidex support; onCreate only runs the base setup.
 */
package com.mimelix.coloring.games.preschool.util

import androidx.multidex.MultiDexApplication

class GlowDoodleApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
    }
}
