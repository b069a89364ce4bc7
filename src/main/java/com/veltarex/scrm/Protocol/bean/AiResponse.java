package com.veltarex.scrm.Protocol.bean;

import java.util.ArrayList;

/**
 * The AI helper's tips for the store, each opening a page, and the page with all of them.
 */
public class AiResponse {
    public AiHelperTips ai_helper_tips;

    public static class AiHelperTips {
        public ArrayList<AiItem> list;
        public String more_url;
    }

    public static class AiItem {
        public String title;
        public String url;

        @Override
        public String toString() {
            return title;
        }
    }
}
