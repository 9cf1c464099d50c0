/*
 * Serializable news list entry that holds only a title and a digest string.
 */
package zg.android.com.classify.bean;

import java.io.Serializable;

/**
 * 新闻条目（NewsFeed 的列表元素）：标题和摘要
 */
public class NewsBean implements Serializable {

    private String title;

    private String digest;
}
