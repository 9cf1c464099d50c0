package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * NewsFeed 列表里的元素；本模块不读它的任何字段。
 */
public class NewsBean implements Serializable {
}
