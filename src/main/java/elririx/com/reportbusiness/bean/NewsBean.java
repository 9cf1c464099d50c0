package elririx.com.reportbusiness.bean;

import java.io.Serializable;

/**
 * 新闻列表（NewsFeed）里的一条新闻
 */
public class NewsBean implements Serializable {
}
