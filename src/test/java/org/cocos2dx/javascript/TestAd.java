/*
 * Implements INativeAdData with fixed texts and one default image file. A test can change some
 * fields before handing the ad over: the icon and logo files (null unless set), the validity flag
 * and the title. onAdClick increments clicks, which the tests assert on, and onAdShow does
 * nothing.
 */
package org.cocos2dx.javascript;

import android.view.View;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad that a test hands the ad stand-in; it counts the clicks it is told of.
 */
class TestAd implements INativeAdData {
    String title = "Title";
    List<INativeAdFile> imgFiles = files("file:///ads/img.png");
    List<INativeAdFile> iconFiles;
    INativeAdFile logoFile;
    boolean valid = true;
    int clicks;

    /**
     * INativeAdFile has one method, so each lambda is a file whose getUrl returns its URL; with no
     * URLs, the list is empty.
     */
    static List<INativeAdFile> files(String... urls) {
        List<INativeAdFile> files = new ArrayList<>();
        for (String url : urls) {
            files.add(() -> url);
        }
        return files;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return "Desc";
    }

    @Override
    public String getClickBnText() {
        return "Open";
    }

    @Override
    public List<INativeAdFile> getImgFiles() {
        return imgFiles;
    }

    @Override
    public List<INativeAdFile> getIconFiles() {
        return iconFiles;
    }

    @Override
    public INativeAdFile getLogoFile() {
        return logoFile;
    }

    @Override
    public boolean isAdValid() {
        return valid;
    }

    @Override
    public void onAdShow(View view) {
    }

    @Override
    public void onAdClick(View view) {
        clicks++;
    }
}
