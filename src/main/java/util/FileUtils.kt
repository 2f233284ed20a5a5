package util

import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * File steps of the asset download: names, sizes, md5, unzip and moving files into place.
 */
object FileUtils {

    /** The last path segment of url, without query or fragment. */
    fun fileNameFromUrl(url: String): String {
        return url.substringBefore('#').substringBefore('?').substringAfterLast('/')
    }

    /** 0 when the file does not exist. */
    fun fileSize(dir: String, name: String): Long {
        return File(dir, name).length()
    }

    /** Lowercase hex, as the config's asset md5 is written. */
    fun md5(dir: String, name: String): String {
        val digest = MessageDigest.getInstance("MD5")
        File(dir, name).inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** Extracts every entry of dir/zipName into outDir; the zip itself stays. */
    fun unzip(dir: String, zipName: String, outDir: String) {
        ZipInputStream(File(dir, zipName).inputStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(outDir, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }

    /**
     * Moves every file in fromDir named baseName.<ext> (or just baseName) into toDir, replacing
     * what is there. The downloaded .zip is left behind: only its contents are assets.
     */
    fun replaceFile(baseName: String, fromDir: String, toDir: String) {
        File(toDir).mkdirs()
        val files = File(fromDir).listFiles() ?: return
        for (file in files) {
            if (!file.isFile || file.nameWithoutExtension != baseName || file.extension == "zip") {
                continue
            }
            file.copyTo(File(toDir, file.name), overwrite = true)
            file.delete()
        }
    }
}
