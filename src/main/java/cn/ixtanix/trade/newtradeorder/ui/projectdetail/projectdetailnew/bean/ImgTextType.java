/*
 * Eight item kinds: ImgTextBean.estimateHeight measures TEXT, sizes most image kinds from stored
 * dimensions, and gives IMG_GIF and IMG_FAIL a fixed height.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

/**
 * 图文混排类型
 */
public enum ImgTextType {
   TEXT,
   IMG_GIF,
   IMG_URL,             // 不切片，不经过  CDN  来解析的图片的下载
   IMG_CDN_SPLIT_URL,       //非Gif图片，经过CDN获取，并切片
   IMG_CDN_NONE_SPLIT_URL,
   IMG_LOCAL_SPLIT_FILE,
   IMG_LOCAL_FULL_FILE,
   IMG_FAIL,
}
