/*
 * Category endpoint: the first host is chosen only if the default locale equals zh_CN when the
 * interface is initialized.
 */
package com.ralvavex.main.diy.download;

import java.util.Locale;

public interface DiyUrls {

    /** DIYSorce分类地址 */
    public static final String CATEGORY_URL = Locale.getDefault().equals(Locale.CHINA)
            ? "http://lockdata.cn-host.example/Lockscreen/diyCategory"
            : "http://data.global-host.example/Lockscreen/diyCategory";
}
