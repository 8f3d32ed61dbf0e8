/*
 * Describes the preparation items for a service period. It holds a flag for whether data came
 * back, a start and end date, per-date groups of uncertain items, and a list of fixed common
 * items. parse maps a JSON string onto this whole tree with Gson; the nested static classes
 * receive the inner objects by matching field names.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

public class PreArticlesListInfo {

    /**
     * hasPreArticles : 是否正确反回数据 0否 1是
     */

    private int hasPreArticles;
    /**
     * Kept as raw strings; no date parsing or start-before-end check happens here.
     */
    private String preArticlesEndDate;
    private String preArticlesStartDate;
    /**
     * Each entry groups the uncertain items for one service date, so the same date can appear more
     * than once if the source sends it so.
     */
    private List<DailyUncertainPreArticlesBean> dailyUncertainPreArticles;
    private List<FixedPreArticlesBean> fixedPreArticles;

    /**
     * Builds a new instance and does not fill this one, so the caller must keep the result.
     * Malformed JSON makes Gson throw.
     */
    public PreArticlesListInfo parse(String result) {
        return new Gson().fromJson(result, this.getClass());
    }

    /**
     * Any int the source sends is returned unchanged; values other than 0 and 1 are not rejected.
     */
    public int getHasPreArticles() {
        return hasPreArticles;
    }

    public void setHasPreArticles(int hasPreArticles) {
        this.hasPreArticles = hasPreArticles;
    }

    public String getPreArticlesEndDate() {
        return preArticlesEndDate;
    }

    public void setPreArticlesEndDate(String preArticlesEndDate) {
        this.preArticlesEndDate = preArticlesEndDate;
    }

    public String getPreArticlesStartDate() {
        return preArticlesStartDate;
    }

    public void setPreArticlesStartDate(String preArticlesStartDate) {
        this.preArticlesStartDate = preArticlesStartDate;
    }

    public List<DailyUncertainPreArticlesBean> getDailyUncertainPreArticles() {
        return dailyUncertainPreArticles;
    }

    public void setDailyUncertainPreArticles(List<DailyUncertainPreArticlesBean> dailyUncertainPreArticles) {
        this.dailyUncertainPreArticles = dailyUncertainPreArticles;
    }

    public List<FixedPreArticlesBean> getFixedPreArticles() {
        return fixedPreArticles;
    }

    public void setFixedPreArticles(List<FixedPreArticlesBean> fixedPreArticles) {
        this.fixedPreArticles = fixedPreArticles;
    }

    /**
     * Declared static, so instances need no enclosing PreArticlesListInfo and can be created on
     * their own, as Gson does for each array element.
     */
    public static class DailyUncertainPreArticlesBean {

        /**
         * Held as a plain string, like the outer date range, and not parsed here.
         */
        private String serviceDate;
        /**
         * May be null when the key is absent, so callers should check before iterating.
         */
        private List<UncertainPreArticlesBean> uncertainPreArticles;

        public String getServiceDate() {
            return serviceDate;
        }

        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        public List<UncertainPreArticlesBean> getUncertainPreArticles() {
            return uncertainPreArticles;
        }

        public void setUncertainPreArticles(List<UncertainPreArticlesBean> uncertainPreArticles) {
            this.uncertainPreArticles = uncertainPreArticles;
        }

        /**
         * One uncertain item. displayCountOrListNames tells the caller whether to show
         * preArticleCount with its unit, or the names in preArticleListNames. For example, 0 with
         * a count of 3 and unit 1 means showing three packs, while 1 means showing the name list.
         */
        public static class UncertainPreArticlesBean {
            /**
             * displayCountOrListNames : 0          // 0显示数量 1显示列表
             * preArticleCount : 0                  // 预备物品的数量
             * preArticleUnit : 0                   // 预备物品的单位类型 0件   1包
             * preArticleLabelName : ""             // 预备物品的显示名称
             * preArticleListNames : []             // 过短时，替换preArticleLabelName字段显示名称数组
             */

            private int displayCountOrListNames;
            /**
             * A plain int, so a missing key reads as 0 and cannot be told apart from a count of
             * zero.
             */
            private int preArticleCount;
            private int preArticleUnit;
            private String preArticleLabelName;
            /**
             * Null when the key is absent; an empty JSON array gives an empty list.
             */
            private List<String> preArticleListNames;

            public int getDisplayCountOrListNames() {
                return displayCountOrListNames;
            }

            public void setDisplayCountOrListNames(int displayCountOrListNames) {
                this.displayCountOrListNames = displayCountOrListNames;
            }

            public int getPreArticleCount() {
                return preArticleCount;
            }

            public void setPreArticleCount(int preArticleCount) {
                this.preArticleCount = preArticleCount;
            }

            public int getPreArticleUnit() {
                return preArticleUnit;
            }

            public void setPreArticleUnit(int preArticleUnit) {
                this.preArticleUnit = preArticleUnit;
            }

            public String getPreArticleLabelName() {
                return preArticleLabelName;
            }

            public void setPreArticleLabelName(String preArticleLabelName) {
                this.preArticleLabelName = preArticleLabelName;
            }

            public List<String> getPreArticleListNames() {
                return preArticleListNames;
            }

            public void setPreArticleListNames(List<String> preArticleListNames) {
                this.preArticleListNames = preArticleListNames;
            }
        }
    }

    /**
     * One fixed common item, with a name, a description and an image address, all kept as strings.
     * Declared static so Gson can create it without an outer instance.
     */
    public static class FixedPreArticlesBean {
        /**
         * preArticleName :         // 预备物品常用品名称
         * preArticleDesc :         // 预备物品常用品描述
         * preArticlePic :          // 预备物品常用品图片地址
         */

        private String preArticleName;
        private String preArticleDesc;
        /**
         * Stored as given; nothing here checks that it forms a valid address.
         */
        private String preArticlePic;

        public String getPreArticleName() {
            return preArticleName;
        }

        public void setPreArticleName(String preArticleName) {
            this.preArticleName = preArticleName;
        }

        public String getPreArticleDesc() {
            return preArticleDesc;
        }

        public void setPreArticleDesc(String preArticleDesc) {
            this.preArticleDesc = preArticleDesc;
        }

        public String getPreArticlePic() {
            return preArticlePic;
        }

        public void setPreArticlePic(String preArticlePic) {
            this.preArticlePic = preArticlePic;
        }
    }
}
