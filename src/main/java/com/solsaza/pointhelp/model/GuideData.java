/*
 * Carries the start-page reply: an update tag string and a list of ImagePath entries, each
 * wrapping one picture path. Both levels are Serializable, so the whole reply can be stored or
 * passed on in one piece.
 */
package com.solsaza.pointhelp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Start-page reply (FIND_START_PAGE): the server's version tag and the guide images.
 */
public class GuideData implements Serializable {

//    updated:启动页更新标记
//    imgpaths:引导图列表

    @Expose
    public String updated;

    @Expose
    public List<ImagePath> imgpaths;

    public static class ImagePath implements Serializable {

//        picpath:图片地址

        @Expose
        public String picpath;
    }
}
