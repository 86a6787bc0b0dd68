/*
 * Follows one resource file download: progress is only logged, and an error or a cancel deletes
 * the partial temp file. On completion the temp file is decrypted into a scratch file named
 * "strings" in the temp directory and moved over the target file. The scratch and temp files are
 * then removed. Only after that is the config's version code saved under the key, so the stored
 * version changes only after a complete download.
 */
package com.evmeria.lock.data;

import com.evmeria.lock.path.FilePaths;
import com.evmeria.lock.database.PreferenceStore;
import com.evmeria.lock.model.LockConfig;
import com.evmeria.lock.util.AppUtils;
import com.evmeria.lock.util.FileDecryptor;
import com.evmeria.lock.util.Logger;
import com.ralvavex.common.download.DownloadListener;
import com.ralvavex.common.download.DownloadProgress;

import java.io.File;

class ResourceDownloadListener implements DownloadListener {
	
	final File targetFile;
    final File tempFile;
    final PreferenceStore listener;
    final String key;
    final LockConfig versionInfo;
    final ConfigStore owner ;
    
    ResourceDownloadListener(ConfigStore owner ,File val1, File val2, PreferenceStore lis,
            String key, LockConfig versionInfo) {
        this.owner = owner;
		
        this.targetFile = val1;
        this.tempFile = val2;
        this.listener = lis;
        this.key = key;
        this.versionInfo = versionInfo;
    }
    
    @Override
    public void onStart() {
        Logger.log("下载下载资源文件");
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        Logger.log(progress.downloaded + " - " + progress.total);
    }

    @Override
    public void onError(String reason) {
        Logger.log("下载出错  " +  ", 删除缓存文件");
        tempFile.delete();
    }

    @Override
    public void onPause() {

    }


    @Override
    public void onComplete() {
        Logger.log("下载完成  " +  ", 加载资源");

        // The old file is removed before the new one is moved into its place.
        if (targetFile.exists()) {
            targetFile.delete();
        }
        
        File file = new File(FilePaths.tempDir, "strings");
        FileDecryptor.decrypt(tempFile.getAbsolutePath(), file.getAbsolutePath(), "com.Android.Encrypt");
        AppUtils.moveFile(file, targetFile);
        
        if(file.exists()){
            file.delete();
        }
        if(tempFile.exists()){
            tempFile.delete();
        }
        // Stored as text; for example verCode 12 is saved as "12".
        listener.saveString(key, String.valueOf(versionInfo.verCode));
    }

    @Override
    public void onCancel() {
        Logger.log("下载取消 " + ", 删除缓存文件");
        tempFile.delete();
    }

}
