/*
 * Stand-in for the old support library's AppCompatActivity: uCrop 2.2.0 (the only uCrop on Maven
 * Central; no AndroidX build of it is served) is built on it, there is no Jetifier here, and the
 * served support library can't run beside AndroidX (its resources clash with AndroidX's). It is
 * AndroidX's class under the old name, with the action bar calls of uCrop's screen under their old
 * types. Kotlin, as only @JvmName can give a getter that differs from AndroidX's by its return type.
 */
package android.support.v7.app

import android.support.v7.widget.Toolbar

open class AppCompatActivity : androidx.appcompat.app.AppCompatActivity() {
    fun setSupportActionBar(toolbar: Toolbar?) = super.setSupportActionBar(toolbar)

    @JvmName("getSupportActionBar")
    fun supportActionBarUnderOldName(): ActionBar? = supportActionBar?.let { ActionBar(it) }
}
