package ads

import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream
import logging.Logger2

class GeoAssetCopier(private val activity: AppCompatActivity, private val dir: String) {

    /**
     * Only the two geo files are copied. A null asset list or any error ends the copy without
     * notice.
     */
    suspend fun copyGeoAssets() {
        try {
            val geoFiles = listOf("geosite.dat", "geoip.dat")
            val assetList = activity.assets.list("") ?: return
            val filtered = assetList.filter { it in geoFiles }

            // Only files not yet present in the target directory are copied
            for (fileName in filtered.filter { !File(dir, it).exists() }) {
                val outFile = File(dir, fileName)
                activity.assets.open(fileName).use { input ->
                    FileOutputStream(outFile).use { output ->
                        // A partly written file would pass the exists check above on every later
                        // run, so a failed copy removes it.
                        try { input.copyTo(output) } catch (e: Exception) { outFile.delete(); throw e }
                    }
                }
                Logger2.debug(AssetDownloader.TAG, "Copied from apk assets folder to " + outFile.absolutePath)
            }
        } catch (_: Exception) {}
    }
}
