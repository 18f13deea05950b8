/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a named share target. share() sends
 * nothing over the network; it keeps the params so the share can be seen afterwards.
 */
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.List;

public class Platform {

    private final String name;
    private final List<ShareParams> shared = new ArrayList<>();

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Keeps a copy of the params in this platform.
     */
    public void share(ShareParams params) {
        ShareParams copy = new ShareParams();
        copy.setTitle(params.getTitle());
        copy.setText(params.getText());
        copy.setUrl(params.getUrl());
        copy.setImageUrl(params.getImageUrl());
        synchronized (shared) {
            shared.add(copy);
        }
    }

    /**
     * The shares kept so far, oldest first.
     */
    public List<ShareParams> getShared() {
        synchronized (shared) {
            return new ArrayList<>(shared);
        }
    }

    /** What one share carries. */
    public static class ShareParams {

        private String title;
        private String text;
        private String url;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
