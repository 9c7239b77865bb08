/*
 * When the button is clicked, the activity lists the font files under the assets folder
 * fonts/delete. For each one, typefacePreview copies the file into its own folder in the app
 * directory and loads it as a Typeface. It then saves a JPEG of the font's name drawn in that
 * font. Each call catches its own exceptions, so one failing font does not stop the loop.
 */
package com.brivaza.gifmaker.ui.activities

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util2.FileUtils2
import app.support.TextBitmapFactory
import com.brivaza.gifmaker.R
import java.io.File
import java.io.FileOutputStream

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<View>(R.id.btn_test).setOnClickListener {
            // 为 assets/fonts/delete 下的每个字体生成预览图
            val list = assets.list("fonts/delete")
            list?.forEach {
                // Drops everything from the last dot on, so "Foo.ttf" becomes "Foo", which is used
                // for both the folder and the image names.
                val name = it.substring(0, it.lastIndexOf("."))
                typefacePreview("fonts/delete/$it", name)
            }
        }
    }

    fun typefacePreview(path: String, name: String) {
        try {
            val ra = assets.open(path)
            val appDir = FileUtils2.appDir().absolutePath
            // For "Foo" this builds <appDir>/Foo/Foo.ttf, and the next line creates the Foo folder
            // first.
            val outTtf = "${appDir}${File.separator}$name${File.separator}$name.ttf"
            val fttf = File(outTtf)
            if (!fttf.parentFile.exists()) fttf.parentFile.mkdirs()
            FileUtils2.copyStream(
                ra, FileOutputStream(outTtf), true
            )
            val tf = Typeface.createFromFile(File(outTtf))
            // A typeface that compares equal to Typeface.DEFAULT counts as unusable, so no image
            // is written for it.
            if (tf == null || tf == Typeface.DEFAULT) {
                Log.e("Test", "字体无效")
                return
            }
            // The image goes to <appDir>/Foo.jpg, next to the font's folder rather than inside it.
            val jpgPath = "${appDir}${File.separator}$name.jpg"
            val fjpg = File(jpgPath)

            val bmp = TextBitmapFactory.createTextBitmap(name, tf)
            val os = FileOutputStream(fjpg)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os)
            os.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun previewAllFonts(activity: TestActivity, view: View) {
            // Simulates a tap, so this runs the same loop as the click listener in onCreate.
            activity.findViewById<View>(R.id.btn_test).performClick()
        }
    }
}
