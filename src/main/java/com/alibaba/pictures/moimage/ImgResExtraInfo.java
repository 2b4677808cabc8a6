package com.alibaba.pictures.moimage;

/**
 * Extra facts for building an image's CDN url: a size string that replaces the computed one, whether
 * WebP may be asked for, and, for a long image cut in pieces, which piece and the cut height.
 */
public class ImgResExtraInfo {

    /** Height of the pieces a long image is cut into. */
    public enum FragmentCrop {
        CY500(500);

        private final int height;

        FragmentCrop(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }

    private String extraSize;
    private Boolean enableWebp;
    private int fragmentIndex = -1;
    private FragmentCrop fragmentCrop;
    /** Set by the rich text's image pieces: whether a piece's height is rounded up, and whether the real size is asked for. */
    public boolean isCeil = true;
    public boolean isNeedResSize;

    public static ImgResExtraInfo ofFragment(int index, FragmentCrop crop) {
        ImgResExtraInfo info = new ImgResExtraInfo();
        info.fragmentIndex = index;
        info.fragmentCrop = crop;
        return info;
    }

    public String getExtraSize() {
        return extraSize;
    }

    public void setExtraSize(String extraSize) {
        this.extraSize = extraSize;
    }

    public Boolean getEnableWebp() {
        return enableWebp;
    }

    public void setEnableWebp(Boolean enableWebp) {
        this.enableWebp = enableWebp;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public FragmentCrop getFragmentCrop() {
        return fragmentCrop;
    }
}
