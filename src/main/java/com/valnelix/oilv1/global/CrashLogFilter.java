/*
 * Decides which crash log files count as old enough to delete. It does this by comparing each
 * file's base name with 'crash-' followed by a date a given number of days back.
 */
package com.valnelix.oilv1.global;

import com.valnelix.oilv1.util.DateUtils;
import com.valnelix.oilv1.util.FileUtils;

import java.io.File;
import java.io.FilenameFilter;

class CrashLogFilter implements FilenameFilter {
        final CrashHandler crashHandler;
        final int days;

        CrashLogFilter(CrashHandler crashHandler, int days) {
            this.crashHandler = crashHandler;
            this.days = days;
        }


        @Override
        public boolean accept(File dir, String filename) {
            String fileName = FileUtils.getFileNameNoExtension(filename);
            // 日期早于或等于N天前的日志文件
            String matchStr = "crash-"
                    + DateUtils.getDateByOffset(((days < 0) ? days : 0 - days));

            // This is a string comparison: names that sort at or before the cutoff are accepted. A
            // negative days value is used as given, and a positive one is negated, so both 5 and
            // -5 give a cutoff five days back.
            return matchStr.compareTo(fileName) >= 0;
        }
    }
