package com.selvanix.sdk.tag;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selvanix.sdk.tag.mp3tag.TagBean;
import com.selvanix.sdk.tag.mp3tag.TagWriter;
import com.selvanix.sdk.tag.parsers.APicParser;
import com.selvanix.sdk.tag.parsers.TagParser;

import java.util.Map;

/**
 * java层读取和写入音乐标签
 */
public class TagUtil {

    /**
     * 读取专辑图片
     *
     * @param path 本地文件路径
     * @param opts 图片解码参数
     * @return 图片的bitmap
     */
    public static Bitmap readAPIC(String path, BitmapFactory.Options opts) throws OutOfMemoryError {
        // Raw tag bytes come from native code and go to the parser unchecked, including a null
        // result. The caller's opts reach the decoder unchanged, and decoding may run out of
        // memory.
        byte[] data = getTagAPIC(path);
        APicParser apic = new APicParser(data);
        return apic.parse(opts);
    }

    /**
     * 读取音乐标签
     *
     * @param path 本地文件路径
     * @return 标签信息
     */
    public static Map<String, String> readFileTags(String path) {
        byte[] data = getTagInfo(path);
        TagParser parser = new TagParser(data);
        return parser.parse();
    }

    /*
     * 写音乐标签
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param tags 标签信息
     * @param art 专辑图片数据
     * @param songId 虾米的songId
     * @return 是否写入成功
     */
    public static boolean writeFileTags(String inputPath, String outputPath, Map<String, String> tags,
                                        byte[] art, String songId) {
        // Only TagParser.parseFromMap interprets the map keys. The result is false whenever the
        // native tag library failed to load.
        TagBean bean = TagParser.parseFromMap(tags, art, songId);
        return TagWriter.writeTag(inputPath, outputPath, bean);
    }

    /**
     * @param path input file path
     * @return bytes of APIC in file
     */
    protected native static byte[] getTagAPIC(String path);

    /**
     * @param path input file path
     * @return tag bytes in file
     */
    protected native static byte[] getTagInfo(String path);

}
