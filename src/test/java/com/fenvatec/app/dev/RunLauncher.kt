/*
 * Starts the test server, then the launcher activity. It follows each screen that finishes by
 * launching the next one it started, until a screen stays or a finished screen started nothing. It
 * prints the view tree of the last screen and can save it as a PNG. The run goes through
 * JUnitCore, so the Robolectric runner and its settings on LaunchLauncherActivity apply.
 */
package com.fenvatec.app.dev

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatec.server.StubServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * Starts the app outside a test run (README's start command):
 *   mvn -q test-compile exec:exec@run-launcher
 * It starts the server stand-in (stubs/server) on the port of the app's server_url setting, then
 * the LAUNCHER activity under Robolectric, follows the screens it opens until one stays, prints
 * that screen's view tree and, where Robolectric's native graphics exist, writes a screenshot.
 */
object RunLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        // The process exit code is 0 only if the run had no failures. Each failure's trace is
        // printed to stderr.
        val result = JUnitCore.runClasses(LaunchLauncherActivity::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

// Not matched by surefire's includes (*Test, Test*, *Tests, *TestCase), so `mvn test` skips it.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class LaunchLauncherActivity {
    @Test
    fun launch() {
        // The port comes from the server.port property, or 18080 if it is not set. Start fails on
        // a value that is not a number.
        val server = StubServer.start(System.getProperty("server.port", "18080").toInt())
        println("Server stand-in: ${server.url()}")
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The first activity that answers the MAIN/LAUNCHER intent for the app's package is used.
        // Setting its class name gives the intent the component that is read inside the loop.
        val info = app.packageManager.queryIntentActivities(intent!!, 0).first().activityInfo
        intent.setClassName(info.packageName, info.name)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("Started ${cls.name}" + if (activity.isFinishing) " (finished)" else "")
            // The loop stops at the first screen that does not finish. It also stops after a
            // finished screen that started nothing, and in that case the tree is printed from that
            // finished screen.
            intent = if (activity.isFinishing) shadowOf(app).nextStartedActivity else null
        }
        dump(activity!!.window.decorView, 0)

        val png = System.getProperty("launcher.png")
        if (!png.isNullOrEmpty()) {
            try {
                val root = activity.window.decorView
                // Both sides are at least 1 pixel, because createBitmap rejects a width or height
                // of 0, for example when the view was never laid out.
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(png).absoluteFile.parentFile.mkdirs()
                FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: $png (${bitmap.width}x${bitmap.height})")
            } catch (t: Throwable) {
                println("No screenshot: $t")
            }
        }
        server.stop()
    }

    private fun dump(v: View, depth: Int) {
        // A view that is not visible is skipped, and so is everything under it.
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // An id with no resource entry, for example one created in code, makes
        // getResourceEntryName throw, so no name is printed.
        val id = if (v.id != View.NO_ID) try { " #" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text + " [${v.width}x${v.height}]")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
