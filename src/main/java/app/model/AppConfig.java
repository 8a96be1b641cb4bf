package app.model;

import android.os.Environment;

import java.util.List;

import b8.k_2;
import text.StringDecoder;
import util.PathJoiner;

/*
 * ==========================================================================================
 * AppConfig.java
 * ==========================================================================================
 *
 * Thông tin chức năng:
 * - Các hằng số và giá trị cấu hình dùng chung trong ứng dụng (thư mục ảnh, danh sách chuỗi).
 *
 * ==========================================================================================
 */
public final class AppConfig {
    public static final AppConfig INSTANCE;

    public static String currentText;

    public static final String primaryText;

    public static final String secondaryText;

    public static final String picturesDirectory;

    public static final String cameraDirectory;

    public static String extraText;

    public static String additionalText;

    public static final List<String> primaryItems;

    public static final List<String> secondaryItems;

    public static int defaultCount;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("",
                "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        INSTANCE = new AppConfig();
        currentText = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        primaryText = StringDecoder.decode("", "");
        secondaryText = StringDecoder.decode("", "");
        picturesDirectory = PathJoiner.join(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Pictures/PhotoStudio");
        cameraDirectory = Environment.getExternalStorageDirectory() + "/DCIM/Camera";
        extraText = StringDecoder.decode("", "");
        additionalText = StringDecoder.decode("", "");
        primaryItems = k_2.m(new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", "")});
        StringDecoder.decode("",
                "");
        secondaryItems = k_2.m(new String[]{StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""), StringDecoder.decode("", ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("",
                ""),
                StringDecoder.decode("", "")});
        defaultCount = 15;
    }
}
