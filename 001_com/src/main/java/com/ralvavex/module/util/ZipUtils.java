/*
 * File-system helpers: unZip streams each entry of a zip file into a target folder, replacing
 * whatever already sits at each file entry's path, and chmod runs the shell chmod command on a
 * path. unZip compares canonical paths, so it can check each entry's resolved location against the
 * folder prefix. It calls recursionDeleteFile to clear an existing file or directory tree before
 * writing an entry.
 */
package com.ralvavex.module.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * Copy buffer size; a new 1 MiB array is allocated for each file entry.
     */
    private static final int BUFF_SIZE = 1024 * 1024; // 1M Byte

    /**
     * Starts chmod as a separate process with the given mode string and path; the process is not
     * awaited, its exit code and output are not read, and a failure to start it is only printed.
     */
    public static void chmod(String permission, String path) {
        try {
            String[] command = {"chmod", permission, path};
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 递归删除文件及文件夹
    private static void recursionDeleteFile(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            // A null listing, as for an unreadable directory, or an empty one leaves nothing to
            // recurse into, so the directory itself is deleted directly.
            if (childFile == null || childFile.length == 0) {
                file.delete();
                return;
            }
            for (File f : childFile) {
                recursionDeleteFile(f);
            }
            // Children go first because File.delete removes a directory only when it is empty.
            file.delete();
        }
    }

    /**
     * 解压缩一个文件
     * 
     * @param zipFile 压缩文件
     * @param folder 解压缩的目标目录
     * @return 解压成功返回true，出错返回false
     */
    public static boolean unZip(File zipFile, File folder) {
        ZipInputStream zipInputStream = null;
        try {
            Log.i("file", folder.getAbsolutePath());
            if (!folder.exists()) {
                folder.mkdirs();
            } else if (!folder.isDirectory()) {
                // 如果解压缩文件是一个已存在的常规文件,删除文件,解压一个文件到一个已存在的同名常规文件中不合逻辑
                folder.delete();
                folder.mkdirs();
            }
            // The trailing separator makes the prefix test exact: with folder /data/x, an entry
            // resolving to /data/xy/a fails "/data/x/" and is skipped, while /data/x/a passes;
            // canonical form resolves "..", so an entry named "../a" lands outside and is skipped.
            String folderPath = folder.getCanonicalPath() + File.separator;
            zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry zipEntry = null;
            // Entries are handled in archive order, so a later file entry with the same name
            // replaces the earlier one.
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String name = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    // 如果是一个目录,创建目录
                    if (!TextUtils.isEmpty(name)) {
                        Log.d("debug", "解压目录文件 : "+name);
                        File tempFile = new File(folder, name);
                        // 跳过会解压到目标目录之外的条目
                        if (!tempFile.getCanonicalPath().startsWith(folderPath)) {
                            continue;
                        }
                        // An existing directory is kept as is; an existing non-directory at that
                        // path is deleted and replaced by a directory.
                        if (null != tempFile && !tempFile.exists()) {
                            tempFile.mkdirs();
                        } else if (!tempFile.isDirectory()) {
                            tempFile.delete();
                            tempFile.mkdirs();
                        }
                    }
                } else {
                    // 如果是一个文件,解压文件
                    File tempFile = new File(folder, name);
                    // 跳过会解压到目标目录之外的条目
                    if (!tempFile.getCanonicalPath().startsWith(folderPath)) {
                        continue;
                    }
                    // Whatever exists at the entry path, a single file or a whole directory tree,
                    // is removed first so that the entry's bytes replace it.
                    if (tempFile.exists()) {
                        recursionDeleteFile(tempFile);
                    }
                    // The parent directory is created here when the archive has no separate
                    // directory entry for it.
                    File parentFile = tempFile.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    tempFile.createNewFile();
                    // 将压缩文件内容写入到这个文件中
                    FileOutputStream fos = new FileOutputStream(tempFile);
                    try {
                        byte[] buf = new byte[BUFF_SIZE];
                        int len;
                        // ZipInputStream.read returns -1 at the end of the current entry, not of
                        // the whole archive, so this loop copies exactly one entry's data.
                        while ((len = (zipInputStream.read(buf))) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                    } finally {
                        // 关闭流
                        fos.close();
                    }
                }
            }
            // Reached only when every entry was handled; any exception stops extraction, leaves
            // files already written in place and returns false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The zip stream is closed on both the success and the failure path.
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
