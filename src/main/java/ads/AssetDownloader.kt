/*
 * Brings each configured asset up to date. Assets whose stored MD5 matches are skipped. Others are
 * downloaded into a "tmp" folder, checked against the MD5, unzipped if they are zip files, and
 * moved into the assets directory. The hash is stored only after the move, so a failure at any
 * step leaves the asset to be retried on the next run.
 */
package ads

import app.config.HttpClientHelper
import app.core.AppEvent
import app.dto.AppConfig
import context.ContextHolder
import app.ui2.DeviceInfo2
import java.io.File
import logging.Logger2
import util.FileUtils

object AssetDownloader {
    val TAG: String = app.core.CodeNames.moduleName(app.core.CodeNames.ASSET)

    suspend fun downloadAssets(assets: Set<AppConfig.Asset>, http: AppConfig.Http) {
        val targetDirectory = DeviceInfo2.getAssetsDir(ContextHolder.getContext())
        val tmpDirPath = File(targetDirectory, "tmp").absolutePath
        val tmpDir = File(tmpDirPath)
        
        // Leftover files from an earlier run are removed before new downloads land here.
        if (tmpDir.exists() && tmpDir.isDirectory) {
            tmpDir.deleteRecursively()
        }

        for (asset in assets) {
            try {
                val assetNameKey = "pref_asset_name_" + FileUtils.fileNameFromUrl(asset.url)
                val cachedHash = AppConfigStore.prefs().getString(assetNameKey, "")!!
                
                // The stored hash matches, so this asset is already in place
                if (cachedHash == asset.md5) {
                    Logger2.info(TAG, "skip download " + asset.toString())
                    continue
                }

                val assetName = FileUtils.fileNameFromUrl(asset.url)
                // Queued before the download, so it stays pending for the next send of that event
                // even if this asset fails.
                AnalyticsDispatcher.addParam(AppEvent.DOWNLOAD_ASSET_SUCCESS, "asset", assetName)
                
                val downloadSuccess = HttpClientHelper.downloadFile(asset.url, tmpDirPath, assetName, http)
                
                Logger2.info(TAG, "download " + downloadSuccess + ' ' + asset.url + " Size: " + FileUtils.fileSize(tmpDirPath, assetName))
                
                if (!downloadSuccess) {
                    throw Exception("Download failed")
                }

                val calculatedHash = FileUtils.md5(tmpDirPath, assetName)
                Logger2.info(TAG, "calculated hash $calculatedHash, expected ${asset.md5}")
                
                if (calculatedHash != asset.md5) {
                    throw Exception("Hash mismatch")
                }

                // For "maps.zip" the suffix is "zip". A name with no dot yields "", so it is not
                // unzipped.
                if (assetName.substringAfterLast('.', "") == "zip") {
                    FileUtils.unzip(tmpDirPath, assetName, tmpDirPath)
                    Logger2.info(TAG, "unzipped fileSize: " + FileUtils.fileSize(tmpDirPath, assetName))
                }

                val dotIndex = assetName.lastIndexOf(".")
                // For "maps.zip" this gives "maps", which is the name passed to replaceFile.
                val baseName = if (dotIndex != -1) assetName.substring(0, dotIndex) else assetName

                FileUtils.replaceFile(baseName, tmpDirPath, targetDirectory)
                
                Logger2.info(TAG, "replaced healthy asset $baseName")
                
                // The key matches the one read above because both use the file name from the URL.
                AppConfigStore.prefs().encode("pref_asset_name_" + assetName, asset.md5)
                EventBus.dispatchEvent(AppEvent.DOWNLOAD_ASSET_SUCCESS, 0L)
            } catch (e: Exception) {
                Logger2.warn(TAG, "download error " + e.message)
                EventBus.dispatchEvent(AppEvent.DOWNLOAD_ASSET_FAILED, 0L)
            }
        }

        if (tmpDir.exists() && tmpDir.isDirectory) {
            tmpDir.deleteRecursively()
        }
    }
}
